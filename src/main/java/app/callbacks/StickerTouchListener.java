/*
 * Turns drags on a handle into rotation or scaling of frameLayout, both measured around its
 * centre: types 0 and 2 rotate, while type 1 and any other type scale. On ACTION_DOWN it stores
 * the starting angle offset, or the starting distance and scales, in fields of the activity.
 * ACTION_MOVE applies the change from that start, and ACTION_UP calls saveStickerChange with tag.
 * Types 0 and 1 use the activity's sticker fields and the rest use its view fields, so two
 * gestures of the same pair running at once would overwrite each other's start values.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

public final class StickerTouchListener implements View.OnTouchListener {
    public final int type;
    public final DrawTogetherActivity activity;
    public final FrameLayout frameLayout;
    public final String tag;

    public StickerTouchListener(FrameLayout frameLayout, DrawTogetherActivity drawTogetherActivity, String tag, int type) {
        this.type = type;
        this.frameLayout = frameLayout;
        this.activity = drawTogetherActivity;
        this.tag = tag;
    }

    /**
     * Both constructors set the same fields and differ only in parameter order.
     */
    public StickerTouchListener(DrawTogetherActivity drawTogetherActivity, FrameLayout frameLayout, String tag, int type) {
        this.type = type;
        this.activity = drawTogetherActivity;
        this.frameLayout = frameLayout;
        this.tag = tag;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DrawTogetherActivity drawTogetherActivity = this.activity;
        FrameLayout frameLayout = this.frameLayout;
        switch (this.type) {
            case 0: {
                // Rotates the sticker around its centre
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The offset is the sticker's rotation minus the finger's angle from the
                    // centre. At down, offset plus angle equals the current rotation, so the
                    // sticker does not jump.
                    drawTogetherActivity.stickerRotationOffset = frameLayout.getRotation() - (float) Math.toDegrees(Math.atan2(motionEvent.getRawY() - frameLayout.getY()
                            - frameLayout.getHeight() / 2, motionEvent.getRawX() - frameLayout.getX() - frameLayout.getWidth() / 2));
                } else if (action == MotionEvent.ACTION_UP) {
                    // ACTION_CANCEL and second-finger actions match no branch, so saveStickerChange
                    // runs only on a lift.
                    drawTogetherActivity.saveStickerChange(this.tag);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    float angle = (float) Math.toDegrees(Math.atan2(motionEvent.getRawY() - frameLayout.getY()
                            - frameLayout.getHeight() / 2, motionEvent.getRawX() - frameLayout.getX() - frameLayout.getWidth() / 2));
                    // Example: rotation 30 and the finger at 45 degrees on down give an offset of
                    // -15. Moving the finger to 90 degrees sets the rotation to 75, turning the
                    // sticker by the 45 degrees swept.
                    frameLayout.setRotation(drawTogetherActivity.stickerRotationOffset + angle);
                }
                // Returning true for every event, including down, keeps the move and up events
                // coming to this listener.
                return true;
            }
            case 1: {
                // Scales the sticker by the distance of the touch from its centre
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    float dx = motionEvent.getRawX() - (frameLayout.getX() + frameLayout.getWidth() / 2);
                    float dy = motionEvent.getRawY() - (frameLayout.getY() + frameLayout.getHeight() / 2);
                    // The start distance and scales are kept so each move scales from the values
                    // at down, not from the last move.
                    drawTogetherActivity.stickerStartDistance = (float) Math.sqrt(dy * dy + dx * dx);
                    drawTogetherActivity.stickerStartScaleX = frameLayout.getScaleX();
                    drawTogetherActivity.stickerStartScaleY = frameLayout.getScaleY();
                } else if (action == MotionEvent.ACTION_UP) {
                    drawTogetherActivity.saveStickerChange(this.tag);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    float dx = motionEvent.getRawX() - (frameLayout.getX() + frameLayout.getWidth() / 2);
                    float dy = motionEvent.getRawY() - (frameLayout.getY() + frameLayout.getHeight() / 2);
                    // Example: start distance 100, start scale 1.0 and the finger now 150 away
                    // give a factor of 1.5 and scale 1.5 on both axes, which keeps the aspect
                    // ratio. A down exactly at the centre makes the start distance 0, and the
                    // division then gives Infinity or NaN.
                    float factor = (float) Math.sqrt(dy * dy + dx * dx) / drawTogetherActivity.stickerStartDistance;
                    frameLayout.setScaleX(drawTogetherActivity.stickerStartScaleX * factor);
                    frameLayout.setScaleY(drawTogetherActivity.stickerStartScaleY * factor);
                }
                return true;
            }
            case 2: {
                // Rotates the view around its centre
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Uses the same math as type 0, but keeps the offset in viewRotationOffset so
                    // it does not disturb a sticker rotation.
                    drawTogetherActivity.viewRotationOffset = frameLayout.getRotation() - (float) Math.toDegrees(Math.atan2(motionEvent.getRawY() - frameLayout.getY()
                            - frameLayout.getHeight() / 2, motionEvent.getRawX() - frameLayout.getX() - frameLayout.getWidth() / 2));
                } else if (action == MotionEvent.ACTION_UP) {
                    drawTogetherActivity.saveStickerChange(this.tag);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    float angle = (float) Math.toDegrees(Math.atan2(motionEvent.getRawY() - frameLayout.getY()
                            - frameLayout.getHeight() / 2, motionEvent.getRawX() - frameLayout.getX() - frameLayout.getWidth() / 2));
                    frameLayout.setRotation(drawTogetherActivity.viewRotationOffset + angle);
                }
                return true;
            }
            default: {
                // Scales the view by the distance of the touch from its centre
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    float dx = motionEvent.getRawX() - (frameLayout.getX() + frameLayout.getWidth() / 2);
                    float dy = motionEvent.getRawY() - (frameLayout.getY() + frameLayout.getHeight() / 2);
                    // Same as type 1, but stored in the view fields.
                    drawTogetherActivity.viewStartDistance = (float) Math.sqrt(dy * dy + dx * dx);
                    drawTogetherActivity.viewStartScaleX = frameLayout.getScaleX();
                    drawTogetherActivity.viewStartScaleY = frameLayout.getScaleY();
                } else if (action == MotionEvent.ACTION_UP) {
                    // As with the other types, the change is saved under tag only on lift; moves
                    // change only the view on screen.
                    drawTogetherActivity.saveStickerChange(this.tag);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    float dx = motionEvent.getRawX() - (frameLayout.getX() + frameLayout.getWidth() / 2);
                    float dy = motionEvent.getRawY() - (frameLayout.getY() + frameLayout.getHeight() / 2);
                    float factor = (float) Math.sqrt(dy * dy + dx * dx) / drawTogetherActivity.viewStartDistance;
                    frameLayout.setScaleX(drawTogetherActivity.viewStartScaleX * factor);
                    frameLayout.setScaleY(drawTogetherActivity.viewStartScaleY * factor);
                }
                return true;
            }
        }
    }
}
