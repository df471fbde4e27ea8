// Stand-in: androidx.emoji2 internal, used only by the dead app/dispatch emoji classes. (EmojiCompat.MetadataRepoLoaderCallback under a minified name)
package com.facebook.appevents;

import core.MetadataRepository;

public abstract class p_2 {
    public abstract void N(Throwable error);

    public abstract void O(MetadataRepository repository);
}
