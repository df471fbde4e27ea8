/*
 * Coroutine body, launched from MainActivity, that asks the application for the room member count
 * and sends the answer to RoomCodeCallback type 0, which stores it on the activity. invokeSuspend
 * only starts the request and returns Unit at once; the count arrives later through the callback.
 */
package app.callbacks;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomCodeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public RoomCodeLoader(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same activity and to the new
        // continuation.
        return new RoomCodeLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RoomCodeLoader loader = (RoomCodeLoader) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs directly with Unit as its prior result, because it never suspends.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MyApplication mApplication = MyApplication.instance;
        mApplication.getRoomMembersCount(new RoomCodeCallback(this.activity, 0));
        return Unit.INSTANCE;
    }
}
