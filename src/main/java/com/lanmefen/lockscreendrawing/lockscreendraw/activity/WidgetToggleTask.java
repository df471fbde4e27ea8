/*
 * Runnable that dispatches on mode; only mode 6 does anything, casting target to
 * DrawTogetherActivity and passing it widgetEnabled. Any other mode returns without touching
 * target, so the type of target matters only for mode 6.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

/**
 * UI runnable of the drawing screen, picked by mode. Mode 6 shows whether the home-screen widget
 * follows the drawing (the widget toggle's on/off state).
 */
public final class WidgetToggleTask implements Runnable {
    public final boolean widgetEnabled;
    public final Object target;
    public final int mode;

    public WidgetToggleTask(boolean widgetEnabled, Object target, int mode) {
        this.widgetEnabled = widgetEnabled;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 6:
                ((DrawTogetherActivity) target).updateWidgetToggle(widgetEnabled);
                return;
            default:
                return;
        }
    }
}
