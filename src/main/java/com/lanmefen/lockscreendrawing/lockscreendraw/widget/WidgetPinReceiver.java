/*
 * Records in PreferenceStore that the widget should be kept up to date. It tells a live drawing
 * screen to enable widget updates and save a snapshot of its drawing view, then refreshes every
 * DrawingScreenWidget instance. The save is called before the refresh. The refresh runs even with
 * no drawing screen open, using whatever snapshot is already on disk.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import prefs.PreferenceStore;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

/**
 * Told by the launcher that the drawing widget was pinned: from then on the drawing screen keeps
 * the widget up to date, starting with a snapshot of the drawing now on screen.
 */
public final class WidgetPinReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored first, so the setting holds even when no drawing screen is open to receive it.
        PreferenceStore.getInstance(context).putBoolean("is_update_widget", true);
        DrawTogetherActivity activity = MyApplication.instance != null ? MyApplication.instance.drawActivity : null;
        // A finishing screen is skipped, since its views may already be going away.
        if (activity != null && !activity.isFinishing()) {
            activity.isWidgetUpdateEnabled = true;
            try {
                activity.saveLayoutAsImage(activity.binding.rlWidgetDrawing);
            } catch (Exception e) {
                // A failed capture is only logged; the widgets below are still refreshed with
                // whatever snapshot exists.
                Log.e("WidgetPinReceiver", "captureScreenshot --> ERROR = " + e);
            }
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DrawingScreenWidget.class));
        new DrawingScreenWidget().onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
