/*
 * Kotlin no-argument callback that posts to the UI thread, because view changes must happen there,
 * and removes the view carrying the given tag from the sticker container, then invalidates it. A
 * tag that is no longer present is ignored.
 */
package stickers;

import android.view.View;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import kotlin.jvm.functions.Function0;

/**
 * Runs after the removal of a sticker was sent to the room: takes the sticker with that tag off
 * this device's canvas too.
 */
public final class StickerRemovedCallback implements Function0 {
    public final int mode;
    public final DrawTogetherActivity activity;
    public final String tag;

    public StickerRemovedCallback(int mode, DrawTogetherActivity activity, String tag) {
        this.mode = mode;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        activity.runOnUiThread(() -> {
            View stickerView = activity.binding.stickerContainer.findViewWithTag(tag);
            if (stickerView != null) {
                activity.binding.stickerContainer.removeView(stickerView);
                activity.binding.stickerContainer.invalidate();
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
