package app.callbacks;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;

/**
 * Coroutine body that asks the application for the room member count. The result goes to
 * RoomCodeCallback type 0, which stores it in roomMemberCount.
 */
public final class RoomCodeLoader extends rb.i_2 implements wb.p_2 {
    public final MainActivity activity;

    public RoomCodeLoader(MainActivity mainActivity, pb.g_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final pb.g_2 create(Object value, pb.g_2 continuation) {
        return new RoomCodeLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RoomCodeLoader loader = (RoomCodeLoader) create(coroutineScope, (pb.g_2) continuation);
        mb.d0_2 unit = mb.d0_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MyApplication mApplication = MyApplication.instance;
        // roomMemberCount changes only when the callback runs, not when this method returns.
        mApplication.getRoomMembersCount(new RoomCodeCallback(this.activity, 0));
        return mb.d0_2.a;
    }
}
