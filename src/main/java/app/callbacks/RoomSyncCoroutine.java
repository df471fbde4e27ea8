package app.callbacks;

import app.drawing.model.StickerViewPosition;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import pb.g_2;
import rb.i_2;
import scope.TaskScope;

import functions.TwoArgFunction;
import kotlin.Unit;

/**
 * Coroutine that passes a sticker position to the application.
 */
public final class RoomSyncCoroutine extends i_2 implements TwoArgFunction {
    /**
     * The sticker position to save, kept across create() so every new instance saves the same
     * position.
     */
    public final StickerViewPosition roomInfo;
    public final DrawTogetherActivity activity;

    public RoomSyncCoroutine(DrawTogetherActivity activity, StickerViewPosition stickerViewPosition, g_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.roomInfo = stickerViewPosition;
    }

    @Override
    public final g_2 create(Object obj, g_2 continuation) {
        // Each new instance shares the same activity and position and differs only in its
        // continuation.
        return new RoomSyncCoroutine(activity, roomInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope coroutineScope = (TaskScope) obj;
        g_2 continuation = (g_2) obj2;
        Unit unitResult = Unit.INSTANCE;
        ((RoomSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MyApplication myApplication = MyApplication.instance;
        MyApplication myApplication2 = MyApplication.instance;
        Intrinsics.checkNotNull(myApplication2);

        // Save the sticker view
        myApplication2.saveSticker(activity, roomInfo);
        return Unit.INSTANCE;
    }
}
