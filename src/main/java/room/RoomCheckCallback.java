/*
 * Kotlin callback run with the room code accepted for the device: it logs the code, stores it on
 * the application and in the preferences under room_code, calls saveUserDeviceId and finally
 * notifies onExit if one was given.
 */
package room;

import android.util.Log;

import prefs.PreferenceStore;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the new room code the server accepted after the device left its room
 * (MyApplication.handleExitRoom): makes it the device's room, in memory and in the preferences,
 * joins it on the socket and tells onExit.
 */
public final class RoomCheckCallback implements Function1 {
    public final MyApplication application;
    public final PreferenceStore preferences;
    public final RoomExitCallback onExit;
    public final int kind;

    public RoomCheckCallback(MyApplication application, PreferenceStore preferences, RoomExitCallback onExit, int kind) {
        this.application = application;
        this.preferences = preferences;
        this.onExit = onExit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object newRoomCode) {
        // The argument must be a String; any other type throws ClassCastException before any state
        // changes.
        String code = (String) newRoomCode;
        Log.e("MyApplication", "handleExitRoom --> new roomCode = " + code);
        application.roomCode = code;
        preferences.putString("room_code", code);
        application.saveUserDeviceId(application);
        if (onExit != null) {
            onExit.onRoomExited(code);
        }
        return Unit.INSTANCE;
    }
}
