/*
 * Keeps a reference to a DrawTogetherActivity in a final field set once at construction.
 */
package app.callbacks;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

public final class DrawTogetherHolder {

    public final DrawTogetherActivity activity;

    public DrawTogetherHolder(DrawTogetherActivity drawTogetherActivity) {
        this.activity = drawTogetherActivity;
    }
}
