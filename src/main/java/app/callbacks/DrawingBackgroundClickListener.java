/*
 * Routes a click in DrawingBackgroundActivity to one of three actions chosen by type, each working
 * directly on the activity it was given.
 */
package app.callbacks;

import android.view.View;

import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawingBackgroundActivity;

import app.ads.AppStats;
import app.tracking.ActionTracker;

/**
 * type 0 goes back, 1 is the done button, and any other value opens the image picker.
 */
public final class DrawingBackgroundClickListener implements View.OnClickListener {
    public final int type;
    public final DrawingBackgroundActivity activity;

    public DrawingBackgroundClickListener(DrawingBackgroundActivity drawingBackgroundActivity, int type) {
        this.type = type;
        this.activity = drawingBackgroundActivity;
    }

    @Override
    public final void onClick(View view) {
        DrawingBackgroundActivity drawingBackgroundActivity = this.activity;
        switch (this.type) {
            case 0: {
                // This goes through the dispatcher, so any registered back callbacks run instead
                // of a plain finish.
                drawingBackgroundActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                // Logs the analytics event and reports the action to the app's tracker, if one
                // exists, before applying.
                EventLogger.logEvent(MyApplication.instance, "drawing_apply", "EventRegister",
                        "DrawingBackgroundActivity --> btnDone --> drawing_apply");
                MyApplication myApplication = MyApplication.instance;
                // checkNotNull throws NullPointerException if the application instance is not yet
                // set.
                Intrinsics.checkNotNull(myApplication);
                ActionTracker actionTracker = myApplication.actionTracker;
                if (actionTracker != null) {
                    actionTracker.onAction();
                }
                // actionType is set first, so it already holds 1 when handleAction runs.
                drawingBackgroundActivity.actionType = 1;
                drawingBackgroundActivity.handleAction();
                return;
            }
            default: {
                // Counts the click in the app-wide stats before launching.
                AppStats.getInstance().clickCount++;
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                ActionTracker actionTracker = myApplication.actionTracker;
                if (actionTracker != null) {
                    actionTracker.onAction();
                }
                // Opens the picker registered on the activity, filtered to any image MIME type;
                // the result goes to that launcher's callback.
                drawingBackgroundActivity.imagePickerLauncher.launch("image/*");
                return;
            }
        }
    }
}
