/*
 * One-argument Kotlin function that receives a result for MainActivity and returns Unit. Type 0
 * treats the argument as a Number and stores it as the room member count. Any other type treats
 * the argument as a room code: it sets the code on the application, logs it, saves it under
 * "room_code" in the activity's preferences and then connects the socket. Type 1 and the default
 * differ only in the log text.
 */
package app.callbacks;

import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomCodeCallback extends Lambda implements Function1 {
    public final int type;
    public final MainActivity activity;

    public RoomCodeCallback(MainActivity mainActivity, int type) {
        super(1);
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object next) {
        int action = this.type;
        MainActivity mainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                // intValue truncates, so a Long 3 or a Double 3.7 both store 3; an argument that
                // is not a Number throws ClassCastException.
                mainActivity.roomMemberCount = ((Number) next).intValue();
                return unit;
            case 1: {
                // A null code is still set on the application, but concat then throws
                // NullPointerException before the code is saved or the socket is connected.
                String roomCode = (String) next;
                MyApplication mApplication = MyApplication.instance;
                mApplication.roomCode = roomCode;
                Log.e("MainActivity", "init --> roomCode = ".concat(roomCode));
                // The code is saved before connectSocket runs, so the stored value is already in
                // place when the connection starts.
                mainActivity.ePreferences.putString("room_code", roomCode);
                MyApplication.instance.connectSocket(mainActivity);
                return unit;
            }
            default: {
                String roomCode = (String) next;
                MyApplication mApplication = MyApplication.instance;
                mApplication.roomCode = roomCode;
                Log.e("MainActivity", "IS_EXIST_ROOM_LISTEN --> roomCode = ".concat(roomCode));
                mainActivity.ePreferences.putString("room_code", roomCode);
                MyApplication.instance.connectSocket(mainActivity);
                return unit;
            }
        }
    }
}
