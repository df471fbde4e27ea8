// Stand-in: androidx.emoji2 internal, used only by the dead app/dispatch emoji classes.
package app.dispatch;

public interface EmojiProcessCallback {
    Object getResult();

    boolean handleEmoji(CharSequence text, int start, int end, EmojiMetadata metadata);
}
