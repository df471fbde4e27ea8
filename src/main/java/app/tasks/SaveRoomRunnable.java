/*
 * A Runnable whose behaviour is picked by mode. For mode 22 it saves through the activity and
 * reposts itself on the activity's handler, forming a repeating loop that lasts until its
 * callbacks are removed from that handler. Any other mode returns without doing anything.
 */
package app.tasks;

import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

/**
 * Small runnable whose job is picked by mode. Mode 22 is the drawing screen's auto-save: it sends
 * the room's drawing to the server and schedules itself again after "save_room_data_time" ms
 * (two minutes by default).
 */
public final class SaveRoomRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public SaveRoomRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 22: {
                DrawTogetherActivity activity = (DrawTogetherActivity) target;
                Log.e("DrawTogetherActivity", "autoSave -> saveLatestRoomData");
                activity.saveLatestRoomData();
                // Removing pending runs of this object first keeps at most one scheduled copy even
                // if it was posted elsewhere too; a stored value of 60000 would save every minute.
                activity.handler.removeCallbacks(this);
                activity.handler.postDelayed(this,
                        activity.ePreferences.sharedPreferences.getInt("save_room_data_time", 120000));
                return;
            }
            default:
                return;
        }
    }
}
