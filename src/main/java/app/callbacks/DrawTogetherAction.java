/*
 * Runs one Draw Together screen action, picked by the integer mode fixed at construction, as a
 * no-argument Kotlin function whose invoke returns Unit. Every branch of invoke leads to
 * performAction, which switches on the same mode. Mode 0 resets the user's own drawing, 1 bumps a
 * shared counter and clears the sticker selection, 2 and 3 remove the activity's selected sticker,
 * 4 checks permission for the lock screen service, and any other value toggles or pins the app
 * widget. Modes 2 and 3 and the widget branch need the activity's binding to be set, or an
 * uninitialized-property exception is thrown.
 */
package app.callbacks;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ui.binding.DrawTogetherBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.AndroidHelper;
import app.ads.AppStats;
import kotlin.jvm.internal.Lambda;

import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.widget.DrawingScreenWidget;
import com.lanmefen.lockscreendrawing.lockscreendraw.widget.WidgetPinReceiver;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.WidgetToggleTask;

/**
 * Actions of the Draw Together screen, chosen by mode.
 */
public final class DrawTogetherAction extends Lambda implements Function0 {
    /**
     * Selects the branch of performAction; any value outside 0 to 4 takes the widget branch.
     */
    public final int mode;
    public final DrawTogetherActivity activity;

    /**
     * Lambda arity 0 matches Function0, so callers run the action through invoke().
     */
    public DrawTogetherAction(DrawTogetherActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unitResult = Unit.INSTANCE;
        // Call the appropriate action based on the mode
        switch (mode) {
            case 0:
                performAction();
                break;
            case 1:
                performAction();
                break;
            case 2:
                performAction();
                break;
            case 3:
                performAction();
                break;
            case 4:
                performAction();
                break;
            default:
                performAction();
                break;
        }
        return unitResult;
    }

    /**
     * Performs the Draw Together action for the current mode.
     */
    public final void performAction() {
        // Each case returns directly, so one action runs per call.
        switch (mode) {
            case 0: { // Refresh the room
                DrawTogetherActivity drawTogetherActivity = activity;
                drawTogetherActivity.resetOwnDrawing();
                return;
            }
            case 1: {
                // Increments the counter on the shared AppStats instance, then clears the sticker
                // selection by passing an empty string to selectStickerView.
                AppStats appStats = AppStats.getInstance();
                appStats.counter++;
                activity.selectStickerView("");
                return;
            }
            case 2: { // Remove the selected sticker view
                DrawTogetherBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The view removed is whatever the activity holds as selected at call time. The
                // container is invalidated afterwards so it redraws without that view.
                View view = activity.selectedStickerView;
                binding.stickerContainer.removeView(view);

                DrawTogetherBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.stickerContainer.invalidate();
                return;
            }
            case 3: { // Remove the selected sticker view
                DrawTogetherBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = activity.selectedStickerView;
                binding.stickerContainer.removeView(view);

                DrawTogetherBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.stickerContainer.invalidate();
                return;
            }
            case 4: { // Check permission and set lock screen service
                DrawTogetherActivity drawTogetherActivity = activity;
                drawTogetherActivity.checkPermissionAndSetLockScreenService();
                return;
            }
            default: { // Toggle the widget update or ask to pin the widget
                DrawTogetherActivity drawTogetherActivity = activity;
                // Check whether any widget is placed
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(drawTogetherActivity);
                ComponentName widget = new ComponentName(drawTogetherActivity, DrawingScreenWidget.class);
                Intrinsics.checkNotNull(appWidgetManager);
                drawTogetherActivity.getClass();
                int[] placedWidgetIds = appWidgetManager.getAppWidgetIds(widget);
                Intrinsics.checkNotNull(placedWidgetIds);
                // True when at least one widget id comes back. With zero ids, 1 XOR 1 is 0 and
                // hasWidgets is false; with two ids, 0 XOR 1 is 1 and it is true.
                boolean hasWidgets = ((placedWidgetIds.length == 0 ? 1 : 0) ^ 1) != 0;
                if (hasWidgets) {
                    // With a placed widget, the update flag flips and is persisted under
                    // is_update_widget. A WidgetToggleTask carrying the new value then runs on the
                    // UI thread.
                    drawTogetherActivity.isWidgetUpdateEnabled = !drawTogetherActivity.isWidgetUpdateEnabled;
                    PreferenceStore preferences = drawTogetherActivity.ePreferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ePreferences");
                        throw null;
                    }
                    preferences.putBoolean("is_update_widget", drawTogetherActivity.isWidgetUpdateEnabled);
                    drawTogetherActivity.runOnUiThread(new WidgetToggleTask(drawTogetherActivity.isWidgetUpdateEnabled, drawTogetherActivity, 6));
                } else {
                    // Ask to pin the widget
                    AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(drawTogetherActivity);
                    ComponentName myProviderComponents = new ComponentName(drawTogetherActivity, DrawingScreenWidget.class);
                    // With no widget placed, a pin request is made only on API 26 and above, and
                    // only when AppWidgetManager reports pinning support. The request carries a
                    // broadcast PendingIntent aimed at WidgetPinReceiver. Below API 26 this branch
                    // does nothing.
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (appWidgetManager2.isRequestPinAppWidgetSupported()) {
                            Intent intent = new Intent(drawTogetherActivity, WidgetPinReceiver.class);
                            AndroidHelper.requestPinWidget(appWidgetManager2, myProviderComponents, PendingIntent.getBroadcast(drawTogetherActivity, 0, intent, 201326592));
                        } else {
                            // Devices that report no pinning support get a toast instead of a
                            // request.
                            Toast.makeText(drawTogetherActivity, drawTogetherActivity.getString(R.string.this_widget_is_not_supported_on_your_device), 0).show();
                        }
                    }
                }

                // Update the widget with the new drawing
                if (drawTogetherActivity.isWidgetUpdateEnabled) {
                    // Runs after either branch whenever the flag is set, including when no widget
                    // was found but the flag was already true. The widget layout is saved as an
                    // image, and then every placed widget id is refreshed through a new
                    // DrawingScreenWidget's onUpdate. Any exception here is only logged, and that
                    // includes the uninitialized-binding exception.
                    try {
                        DrawTogetherBinding binding = drawTogetherActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout relativeLayout = binding.rlWidgetDrawing;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlWidgetDrawing");

                        // 1. Capture the drawing
                        drawTogetherActivity.saveLayoutAsImage(relativeLayout);

                        // 2. Update the widget
                        AppWidgetManager appWidgetManager3 = AppWidgetManager.getInstance(drawTogetherActivity);
                        // Ids are queried again here; with none placed the array is empty and
                        // onUpdate gets no ids to refresh.
                        int[] appWidgetIds = appWidgetManager3.getAppWidgetIds(new ComponentName(drawTogetherActivity, DrawingScreenWidget.class));
                        DrawingScreenWidget drawingScreenWidget = new DrawingScreenWidget();
                        Intrinsics.checkNotNull(appWidgetIds);
                        drawingScreenWidget.onUpdate(drawTogetherActivity, appWidgetManager3, appWidgetIds);
                    } catch (Exception e) {
                        Log.e("DrawTogetherActivity", "captureScreenshot --> ERROR = " + e);
                    }
                }
                return;
            }
        }
    }
}
