package com.adjust.sdk;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

/**
 * UI runnable of the drawing screen, picked by mode. Mode 6 shows whether the home-screen widget
 * follows the drawing (the widget toggle's on/off state).
 */
public final class a_2 implements Runnable {
    public final boolean flag;
    public final Object target;
    public final int mode;

    public a_2(boolean flag, Object target, int mode) {
        this.flag = flag;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 6:
                ((DrawTogetherActivity) target).updateWidgetToggle(flag);
                return;
            default:
                return;
        }
    }
}
