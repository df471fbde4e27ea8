package app.dispatch;

import androidx.annotation.NonNull;

import emojiconfig.EmojiConfigFactory;

import java.util.Set;

public abstract class EmojiSetProvider {

    @NonNull
    public static Set<int[]> getSets() {
        return EmojiConfigFactory.getCodepointSets();
    }
}
