// Stand-in: androidx.emoji2 internal, used only by the dead app/dispatch emoji classes.
package emojiconfig;

import java.util.Collections;
import java.util.Set;

public final class EmojiConfigFactory {
    public static Set<int[]> getCodepointSets() {
        return Collections.emptySet();
    }
}
