/*
 * Kotlin one-argument callback run with the member count of the room being left: it logs that
 * count with the left room's code, records that code as the application's last room and returns
 * Unit as Kotlin callers expect.
 */
package members;

import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the member count of the room the device leaves to join a friend's room
 * (MyApplication.joinRoom) and keeps that room's code as the last room.
 */
public final class LeaveRoomCallback implements Function1 {
    public final int kind;
    public final MyApplication application;
    public final String previousRoomCode;

    public LeaveRoomCallback(int kind, MyApplication application, String previousRoomCode) {
        this.kind = kind;
        this.application = application;
        this.previousRoomCode = previousRoomCode;
    }

    @Override
    public Object invoke(Object memberCount) {
        Log.e("MyApplication", "joinRoom --> left room " + previousRoomCode + " had " + memberCount + " member(s)");
        application.lastRoomCode = previousRoomCode;
        return Unit.INSTANCE;
    }
}
