/*
 * Decodes the snapshot from the cache folder once per update and builds one PendingIntent for
 * every widget id, then pushes a RemoteViews to each instance. The file name comes from the
 * application instance when one exists, else the fixed default, so both must match the name the
 * drawing screen writes. onUpdate also runs when WidgetPinReceiver calls it directly.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.RemoteViews;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import java.io.File;

/**
 * Home-screen widget showing the room's drawing: the last snapshot the drawing screen saved in the
 * cache folder. A tap opens the drawing screen.
 */
public final class DrawingScreenWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Bitmap snapshot = null;
        File file = new File(context.getCacheDir(), MyApplication.instance != null
                ? MyApplication.instance.screenshotFileName : "drawingScreenshot.png");
        if (file.exists()) {
            // decodeFile returns null for an unreadable file, which is then handled like a missing
            // one.
            snapshot = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        Intent openIntent = new Intent(context, DrawTogetherActivity.class);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with UPDATE_CURRENT means every update reuses one PendingIntent.
        // IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_drawing_screen);
            // With no snapshot the image view keeps what the layout gives it; the tap action is
            // set either way.
            if (snapshot != null) {
                views.setImageViewBitmap(R.id.ivWidgetDrawing, snapshot);
            }
            views.setOnClickPendingIntent(R.id.ivWidgetDrawing, pendingIntent);
            // A failing widget id is logged and skipped, so the remaining widgets still update.
            try {
                appWidgetManager.updateAppWidget(appWidgetId, views);
            } catch (Exception e) {
                Log.e("DrawingScreenWidget", "onUpdate -> ERROR = " + e);
            }
        }
    }
}
