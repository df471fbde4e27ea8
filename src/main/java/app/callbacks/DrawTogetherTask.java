package app.callbacks;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import wb.u_2;
import xb.j_2;

/**
 * This class only keeps the activity and defines no behaviour of its own.
 */
public final class DrawTogetherTask extends j_2 implements u_2 {
    public final DrawTogetherActivity activity;

    public DrawTogetherTask(DrawTogetherActivity drawTogetherActivity) {
        super(7);
        this.activity = drawTogetherActivity;
    }
}
