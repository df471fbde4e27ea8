/*
 * Runs a deferred action chosen by an integer kind, casting three stored arguments to the types
 * that branch expects. Kinds 1 to 3 drive full-screen ad display: showing a loaded interstitial or
 * falling back to the loading dialog and next action, showing an app-open ad with its callback
 * attached, or asking the app-open manager to show an ad. Kind 11 applies one incoming
 * drawing-room event to a DrawTogetherActivity. Kind 12 handles the room-existence reply in
 * MainActivity by joining the room or requesting a new code. Any throwable, checked ones included,
 * is rethrown unchanged from run.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import ads.AdEventReporter;

import app.ads.AppOpenAdCallback;
import app.ads.AppOpenAdManager;
import app.ads.AppOpenLoadCallback;
import app.ads.AppStats;
import app.ads.FullScreenAdCallback;

import androidx.lifecycle.Lifecycle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.RoomCodeCallback;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ReceivedStrokeTask;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;



import app.ui.binding.DrawTogetherBinding;



import emitter.SocketEmitter;

import io.socket.client.Socket;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;


import app.drawing.model.DeviceDrawingDataModel;
import app.drawing.model.DeviceStickerPosition;

import org.json.JSONObject;

import socket.SocketHolder;

import runnables.IndexedRunnable;


import app.utils.AppUtils;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on up to three captured arguments.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; only 1, 2, 3, 11 and 12 are handled, and any other value makes
     * run do nothing.
     */
    public final int kind;
    /**
     * The meaning and required type of each argument depend on kind; a mismatch surfaces as a
     * ClassCastException when run executes, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * kind comes last in the parameter list but is stored first; callers must pass the arguments
     * in the order the chosen branch casts them.
     */
    public DispatchTask(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // The try covers every branch so the checked JSONException thrown by JSONObject in kind 12
        // can leave run, which cannot declare it.
        try {
            switch (this.kind) {

                case 1 -> {
                    // Kind 1 expects the stats, the host activity and a reporter, which may be
                    // null; each reporter call below is guarded for that.
                    AppStats stats = (AppStats) this.firstArg;
                    AppCompatActivity activity = (AppCompatActivity) this.secondArg;
                    AdEventReporter reporter = (AdEventReporter) this.thirdArg;
                    // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED,
                    // RESUMED, so a negative comparison means the activity is not resumed, for
                    // example STARTED after onPause; the ad is then not shown and a failure is
                    // reported instead.
                    if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                        Dialog dialog = stats.loadingDialog;
                        // The dialog is dismissed only if it is showing and the activity is not
                        // destroyed, so it is not closed against a dead window.
                        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                            stats.loadingDialog.dismiss();
                        }
                        if (reporter != null) {
                            reporter.onAdFailedToShow(new AdError(0, "Show fail in background after show loading ad", "TomHB"));
                            // The next action still runs after the failure report, so the caller's
                            // flow continues without an ad.
                            reporter.onNextAction();
                        }
                    } else {
                        // With keepAd the next action runs before the ad is shown, and an
                        // IndexedRunnable of kind 6 with the stats and activity is posted 1500 ms
                        // later.
                        if (stats.keepAd && reporter != null) {

                            Log.e("PPPPPPPPPPPPPPP", "==>" + stats.keepAd);
                            reporter.onNextAction();
                            (new Handler()).postDelayed(new IndexedRunnable(6, stats, activity), 1500L);
                        }

                        Log.e("PPPPPPPPPPPPPPP", "==>" + stats.keepAd);
                        InterstitialAd interstitialAd = stats.interstitialAd;
                        if (interstitialAd != null) {
                            // The callback is set before show so the ad's full-screen events reach
                            // FullScreenAdCallback, which holds the stats and reporter.
                            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(1, stats, reporter));
                            stats.interstitialAd.show(activity);
                        } else {
                            // With no loaded interstitial, the loading dialog is closed and the
                            // flow moves on, so nothing waits for an ad that will not appear. With
                            // keepAd the next action has already run above.
                            if (reporter != null) {
                                Dialog dialog = stats.loadingDialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                if (!stats.keepAd) {
                                    reporter.onNextAction();
                                }
                            }
                        }
                    }
                }

                case 2 -> {
                    AppOpenAdManager adManager = (AppOpenAdManager) this.firstArg;
                    AdEventReporter reporter = (AdEventReporter) this.secondArg;
                    Context context = (Context) this.thirdArg;
                    // Kind 2 shows on the manager's currentActivity, not on the passed context,
                    // which only goes to the callback; appOpenAd is dereferenced directly, so it
                    // must already be loaded when this task runs.
                    adManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(adManager, reporter, context));
                    adManager.appOpenAd.show(adManager.currentActivity);
                }

                case 3 -> {
                    AppOpenLoadCallback loadCallback = (AppOpenLoadCallback) this.firstArg;
                    Context context = (Context) this.secondArg;
                    AdEventReporter reporter = (AdEventReporter) this.thirdArg;
                    // Kind 3 passes the context and reporter to the manager held by the load
                    // callback, leaving the decision to show to showAdIfAvailable.
                    loadCallback.manager.showAdIfAvailable(context, reporter);
                }

                case 11 -> {
                    // Kind 11 takes the event name, its payload and the activity; for the Gson
                    // branches, the payload's toString must be JSON text.
                    DrawTogetherActivity activity = (DrawTogetherActivity) this.thirdArg;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Object eventName = this.firstArg;
                    Object payload = this.secondArg;
                    // Event names are compared with Intrinsics.areEqual, which is equals with null
                    // handling, so a null or unknown name matches no branch and the task does
                    // nothing.
                    if (Intrinsics.areEqual(eventName, "drawings")) {
                        DeviceDrawingDataModel drawingData = new Gson().fromJson(payload.toString(), DeviceDrawingDataModel.class);
                        // The stroke is rebuilt as a Path scaled by the activity's current view
                        // width and height, so those must be measured before events arrive.
                        Path path = activity.buildPath(drawingData.getDrawingData(), activity.viewWidth, activity.viewHeight);
                        Log.e("DrawTogetherActivity", "RECEIVE_MESSAGE --> Constants.DRAWINGS = " + path);
                        String senderDeviceId = drawingData.getDeviceId();
                        String ownDeviceId = activity.deviceId;
                        // deviceId must be set before events arrive. Otherwise Intrinsics.throwUninitializedPropertyAccessException is called
                        // and, should it return, throw null raises a NullPointerException.
                        if (ownDeviceId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                            throw null;
                        }

                        // Strokes sent by this device are skipped because they were already drawn
                        // locally; a null sender id differs from any set own id, so such strokes
                        // are applied.
                        if (!Intrinsics.areEqual(senderDeviceId, ownDeviceId)) {
                            // The stored entry is Gson's serialization of the payload object; the
                            // undo branch removes by the same serialization, so both must produce
                            // identical strings for the removal to match.
                            activity.drawingPathStringArray.add(new Gson().toJson(payload));
                            Log.e("DrawTogetherActivity", "listenServerEvents -> drawingPathStringArray.add");
                            Log.e("DrawTogetherActivity", "listenServerEvents -> add " + payload);
                            Log.e("DrawTogetherActivity", "addDrawingPathsInView --> called :::");
                            // The false flag marks an added stroke; the view update is posted to
                            // the UI thread because Android views may only be changed there.
                            activity.runOnUiThread(new ReceivedStrokeTask(drawingData, activity, false, path));
                        }
                    } else if (Intrinsics.areEqual(eventName, "sticker")) {
                        DeviceStickerPosition stickerPosition = new Gson().fromJson(payload.toString(), DeviceStickerPosition.class);
                        Log.e("DrawTogetherActivity", "RECEIVE_MESSAGE --> Constants.STICKER = " + stickerPosition);
                        // Gson returns null for empty input, so this check throws instead of
                        // passing null to the sticker update.
                        Intrinsics.checkNotNull(stickerPosition);
                        activity.addOrUpdateSocketSticker(stickerPosition);
                    } else if (Intrinsics.areEqual(eventName, "RemoveSticker")) {
                        try {
                            // Each read of binding repeats the uninitialized check; any failure in
                            // this block, that one included, is caught and logged so one bad
                            // removal does not leave the task.
                            DrawTogetherBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // The payload text is the sticker's view tag; findViewWithTag matches
                            // by equals and returns null when no view has that tag, and then
                            // nothing changes.
                            View existingStickerView = binding.stickerContainer.findViewWithTag(payload.toString());
                            if (existingStickerView != null) {
                                DrawTogetherBinding binding1 = activity.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                binding1.stickerContainer.removeView(existingStickerView);
                                DrawTogetherBinding binding2 = activity.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                // Invalidating after the removal requests a redraw of the
                                // container.
                                binding2.stickerContainer.invalidate();
                            }
                        } catch (Exception exception) {
                            Log.e("DrawTogetherActivity", "REMOVE_STICKER ERROR = " + exception.getMessage());
                        }
                    } else if (Intrinsics.areEqual(eventName, "ResetDrawing")) {
                        activity.resetDrawing();
                    } else if (Intrinsics.areEqual(eventName, "undoMessage")) {
                        try {
                            DeviceDrawingDataModel drawingData = new Gson().fromJson(payload.toString(), DeviceDrawingDataModel.class);
                            Path path = activity.buildPath(drawingData.getDrawingData(), activity.viewWidth, activity.viewHeight);
                            Log.e("DrawTogetherActivity", "UNDO_MESSAGE --> path = " + path);
                            String senderDeviceId = drawingData.getDeviceId();
                            String ownDeviceId = activity.deviceId;
                            if (ownDeviceId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                                throw null;
                            }

                            if (!Intrinsics.areEqual(senderDeviceId, ownDeviceId)) {
                                // Removal matches by the same Gson serialization used when the
                                // stroke was added, and the true flag passed below marks the
                                // stroke as undone.
                                activity.drawingPathStringArray.remove(new Gson().toJson(payload));
                                Log.e("DrawTogetherActivity", "addDrawingPathsInView --> called :::");
                                activity.runOnUiThread(new ReceivedStrokeTask(drawingData, activity, true, path));
                            }
                        } catch (Exception exception) {
                            // Unlike the drawings branch, parse or path errors here are logged and
                            // not rethrown.
                            Log.e("DrawTogetherActivity", "UNDO_MESSAGE --> ERROR = " + exception);
                        }
                    }
                }

                case 12 -> {
                    // Kind 12 takes the socket event arguments, the requested room code and the
                    // activity; only args[0] is read, and its text must be a JSON object.
                    Object[] args = (Object[]) this.firstArg;
                    String roomCode = (String) this.secondArg;
                    MainActivity activity = (MainActivity) this.thirdArg;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    JSONObject data = new JSONObject(args[0].toString());
                    Log.e("MainActivity", "init -> IS_EXIST_ROOM_LISTEN --> data = " + data);
                    // getString throws JSONException when the key is absent, which run rethrows
                    // unchanged.
                    String isExistRoom = data.getString("isExistRoom");
                    Log.e("MainActivity", "init -> IS_EXIST_ROOM = " + isExistRoom);
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so
                    // "TRUE" joins the room while "yes" or "1" leads to requesting a new code.
                    if (Boolean.parseBoolean(isExistRoom)) {
                        MyApplication app = MyApplication.instance;
                        Intrinsics.checkNotNull(app);
                        SocketHolder socketHolder = app.socketManager;
                        String socketId;
                        Socket socket;
                        // socketId stays null when there is no holder or no socket; org.json's put
                        // with a null value removes the key, so the join message then carries no
                        // socketId.
                        if (socketHolder != null && (socket = (Socket) socketHolder.socket) != null) {
                            socketId = socket.id();
                        } else {
                            socketId = null;
                        }

                        Log.e("socketId", "MainActivity socketId : " + socketId);
                        JSONObject joinUserJson = new JSONObject();
                        String deviceId = activity.deviceId;
                        if (deviceId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                            throw null;
                        }

                        joinUserJson.put("userCode", deviceId);
                        joinUserJson.put("roomCode", roomCode);
                        joinUserJson.put("socketId", socketId);
                        joinUserJson.put("isNotify", false);
                        Log.e("MainActivity", "IS_EXIST_ROOM_LISTEN --> joinUserJSONObject = " + joinUserJson);
                        MyApplication currentApp = MyApplication.instance;
                        Intrinsics.checkNotNull(currentApp);
                        // The socket manager is read again from the app instance just before
                        // emitting, and the join event is skipped if it is absent.
                        socketHolder = currentApp.socketManager;
                        if (socketHolder != null) {
                            SocketEmitter.emit(joinUserJson, "toString(...)", socketHolder, "joinRoom");
                        }

                        app = MyApplication.instance;
                        Intrinsics.checkNotNull(app);
                        Intrinsics.checkNotNull(roomCode);
                        // The room code is stored on the app even when no join was emitted; the
                        // preceding check throws if the code is null.
                        app.roomCode = roomCode;
                    } else {
                        // With no existing room, checkRoomCode receives length 6, the 62-character
                        // letters-and-digits alphabet, a value from AppUtils.randomString built
                        // with the same length and alphabet, and a RoomCodeCallback created with
                        // 2.
                        RoomCodeCallback roomCodeCallback = new RoomCodeCallback(activity, 2);
                        AppUtils.checkRoomCode(6, activity, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", AppUtils.randomString(6, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"), roomCodeCallback);
                    }
                }

            }
        } catch (Throwable t) {
            // Rethrowing through sneakyThrow keeps the original exception object and its stack
            // instead of wrapping it.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared RuntimeException is never returned and only lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
