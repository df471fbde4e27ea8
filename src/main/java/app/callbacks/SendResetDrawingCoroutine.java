/*
 * Broadcasts a reset-drawing message for the current room and then clears the local drawing.
 * invokeSuspend reads the room code from preferences and wraps a key/type/data message inside a
 * roomCode/message envelope. It emits that envelope as sendMessage through the application's
 * socket holder, then runs DrawTogetherAction mode 0. invoke creates a fresh instance and runs it
 * synchronously with Unit.
 */
package app.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import emitter.SocketEmitter;
import kotlinx.coroutines.CoroutineScope;
import socket.SocketHolder;

import prefs.PreferenceStore;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import org.json.JSONObject;

/**
 * Coroutine for sending the reset drawing
 */
public final class SendResetDrawingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawTogetherActivity activity;

    public SendResetDrawingCoroutine(DrawTogetherActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendResetDrawingCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unitResult = Unit.INSTANCE;
        ((SendResetDrawingCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);

            MyApplication myApplication = MyApplication.instance;
            Intrinsics.checkNotNull(myApplication);

            // The action is built up front with mode 0, which resets the activity's own drawing
            // when invoked after the send.
            DrawTogetherAction drawTogetherAction = new DrawTogetherAction(activity, 0);

            // Send the reset drawing message to the server
            PreferenceStore preferences = PreferenceStore.getInstance(myApplication);
            Intrinsics.checkNotNull(preferences);
            // A missing room_code gives an empty string, which is still sent as both key and
            // roomCode.
            String roomCode = preferences.sharedPreferences.getString("room_code", "");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", roomCode);
            jsonObject.put("type", "ResetDrawing");
            jsonObject.put("data", "RESET_DRAWING");

            JSONObject fullJsonObj = new JSONObject();
            fullJsonObj.put("roomCode", roomCode);
            // The inner message travels as a JSON string, not a nested object. For room ABC, the
            // envelope holds roomCode ABC and a message string containing key ABC, type
            // ResetDrawing and data RESET_DRAWING.
            fullJsonObj.put("message", jsonObject.toString());

            SocketHolder socketHolder = myApplication.socketManager;
            // Without a socket holder the message is skipped, yet the local reset below still
            // runs.
            if (socketHolder != null) {
                SocketEmitter.emit(fullJsonObj, "toString(...)", socketHolder, "sendMessage");
            }

            // Refresh the room
            drawTogetherAction.invoke();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
