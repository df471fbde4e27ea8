package app.callbacks;

import app.drawing.model.StickerViewPosition;

import com.google.gson.internal.n_2;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import continuation.ContinuationHandle;
import coroutine.SuspendBlock;
import scope.TaskScope;

import functions.TwoArgFunction;
import core.UnitResult;

/**
 * Coroutine that passes a sticker position to the application.
 */
public final class RoomSyncCoroutine extends SuspendBlock implements TwoArgFunction {
    /**
     * The sticker position to save, kept across create() so every new instance saves the same
     * position.
     */
    public final StickerViewPosition roomInfo;
    public final DrawTogetherActivity activity;

    public RoomSyncCoroutine(DrawTogetherActivity activity, StickerViewPosition stickerViewPosition, ContinuationHandle continuation) {
        super(2, continuation);
        this.activity = activity;
        this.roomInfo = stickerViewPosition;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Each new instance shares the same activity and position and differs only in its
        // continuation.
        return new RoomSyncCoroutine(activity, roomInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope coroutineScope = (TaskScope) obj;
        ContinuationHandle continuation = (ContinuationHandle) obj2;
        UnitResult unitResult = UnitResult.INSTANCE;
        ((RoomSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n_2.n0(obj);
        MyApplication myApplication = MyApplication.instance;
        MyApplication myApplication2 = MyApplication.instance;
        n_2.m(myApplication2);

        // Save the sticker view
        myApplication2.saveSticker(activity, roomInfo);
        return UnitResult.INSTANCE;
    }
}
