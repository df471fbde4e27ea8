// Stand-in: androidx.emoji2 internal, used only by the dead app/dispatch emoji classes.
package app.dispatch;

public class EmojiMetadata {
    public int flags;
}
