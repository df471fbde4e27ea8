/*
 * Coroutine body that sends one undo message for the current room over the application's socket.
 * It serialises the DeviceDrawingDataModel with Gson and wraps it in a payload keyed by the room
 * code with type "undoMessage". That payload is nested as a string under "message" beside
 * "roomCode" and emitted as "sendMessage" when a socket exists. DrawingActionLambda is invoked
 * afterwards whether or not anything was sent.
 */
package app.callbacks;

import app.drawing.model.DeviceDrawingDataModel;
import com.google.gson.Gson;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import emitter.SocketEmitter;
import org.json.JSONObject;
import socket.SocketHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import prefs.PreferenceStore;

public final class UndoMessageSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceDrawingDataModel message;

    public UndoMessageSender(DeviceDrawingDataModel deviceDrawingData, Continuation continuation) {
        super(2, continuation);
        this.message = deviceDrawingData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance that carries the same message and the new
        // continuation.
        return new UndoMessageSender(this.message, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        UndoMessageSender sender = (UndoMessageSender) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs directly with Unit as its prior result, because it never suspends.
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            MyApplication mApplication = MyApplication.instance;
            String messageJson = new Gson().toJson(this.message);
            DrawingActionLambda onSent = DrawingActionLambda.INSTANCE;
            PreferenceStore preferences = PreferenceStore.getInstance(mApplication);
            // Read from the application's shared preferences, falling back to an empty code when
            // no room has been saved.
            String roomCode = preferences.sharedPreferences.getString("room_code", "");
            JSONObject payload = new JSONObject();
            payload.put("key", roomCode);
            payload.put("type", "undoMessage");
            payload.put("data", messageJson);
            JSONObject request = new JSONObject();
            request.put("roomCode", roomCode);
            // The payload goes in as JSON text rather than a nested object, so the receiver has to
            // parse it a second time.
            request.put("message", payload.toString());
            SocketHolder socketHolder = mApplication.socketManager;
            // With no socket the message is dropped, but onSent still runs below.
            if (socketHolder != null) {
                SocketEmitter.emit(request, "toString(...)", socketHolder, "sendMessage");
            }
            onSent.invoke();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
