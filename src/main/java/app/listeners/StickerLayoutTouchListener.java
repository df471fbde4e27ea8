/*
 * Touch listener on a sticker's frame in DrawTogetherActivity. It moves the frame with the finger
 * and tells the activity, by the sticker's tag, when the sticker is selected and where it ends up.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

/**
 * Drags a sticker with one finger. Touching it selects it; lifting the finger records the new
 * position and sends it to the room.
 */
public final class StickerLayoutTouchListener implements View.OnTouchListener {
    public final DrawTogetherActivity activity;
    public final String tag;
    public final FrameLayout frameLayout;
    /**
     * Offset from the finger to the frame's position, fixed at touch-down so the sticker keeps the
     * same grip point while it moves.
     */
    private float offsetX;
    private float offsetY;

    public StickerLayoutTouchListener(DrawTogetherActivity activity, String tag, FrameLayout frameLayout) {
        this.activity = activity;
        this.tag = tag;
        this.frameLayout = frameLayout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activity.selectStickerView(tag);
                // Raw screen coordinates are used because they stay steady while the view itself
                // moves. For example, a frame at x=100 touched at raw x=160 gives an offset of
                // -60, and a move to raw x=200 puts the frame at x=140.
                offsetX = frameLayout.getX() - motionEvent.getRawX();
                offsetY = frameLayout.getY() - motionEvent.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                frameLayout.setX(motionEvent.getRawX() + offsetX);
                frameLayout.setY(motionEvent.getRawY() + offsetY);
                return true;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP saves. A cancelled gesture falls to the default branch and leaves
                // the moved position unsaved.
                activity.saveStickerChange(tag);
                return true;
            default:
                // Returning true for every event keeps the whole gesture with this listener.
                return true;
        }
    }
}
