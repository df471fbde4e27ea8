/*
 * Runs a coroutine body that passes the activity and a sticker position to
 * MyApplication.saveSticker. invoke builds a fresh instance through create with the same activity
 * and position, then calls invokeSuspend on it directly with Unit. The save therefore runs
 * synchronously on the caller's thread.
 */
package app.callbacks;

import app.drawing.model.StickerViewPosition;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Coroutine that passes a sticker position to the application.
 */
public final class RoomSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StickerViewPosition roomInfo;
    public final DrawTogetherActivity activity;

    public RoomSyncCoroutine(DrawTogetherActivity activity, StickerViewPosition stickerViewPosition, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.roomInfo = stickerViewPosition;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RoomSyncCoroutine(activity, roomInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unitResult = Unit.INSTANCE;
        ((RoomSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the incoming result carries a failure; a Unit result passes.
        ResultKt.throwOnFailure(obj);
        MyApplication myApplication2 = MyApplication.instance;
        // The application singleton must already exist; otherwise checkNotNull throws before
        // anything is saved.
        Intrinsics.checkNotNull(myApplication2);

        // Save the sticker view
        myApplication2.saveSticker(activity, roomInfo);
        return Unit.INSTANCE;
    }
}
