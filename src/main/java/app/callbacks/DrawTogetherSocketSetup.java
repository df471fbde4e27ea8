/*
 * Coroutine body that attaches the drawing-together screen to the shared socket held by the
 * application. When launched, invokeSuspend looks up MyApplication's socket holder and, for the
 * per-room and the direct message events in turn, clears earlier listeners and registers a
 * DrawTogetherSocketListener tagged 0 or 1 for this activity. create and invoke follow the
 * coroutine lambda contract: each start builds a fresh copy bound to the same activity and runs
 * its body with Unit. If the holder or its socket is null, that event is skipped and the task
 * still completes with Unit.
 */
package app.callbacks;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import kotlinx.coroutines.CoroutineScope;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import socket.SocketHolder;
import kotlin.jvm.functions.Function2;

public final class DrawTogetherSocketSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawTogetherActivity activity;

    public DrawTogetherSocketSetup(DrawTogetherActivity drawTogetherActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = drawTogetherActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DrawTogetherSocketSetup(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DrawTogetherSocketSetup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value; the body has no suspension point, so it
        // runs straight through once.
        ResultKt.throwOnFailure(obj);
        DrawTogetherActivity drawTogetherActivity = this.activity;
        // Calling getClass forces a NullPointerException here if the activity is null, before any
        // listener captures it.
        drawTogetherActivity.getClass();
        MyApplication application = MyApplication.instance;
        // Throws if the application singleton is not yet set, so this task has to run after the
        // application has started.
        Intrinsics.checkNotNull(application);
        SocketHolder socketHolder = application.socketHolder;
        if (socketHolder != null) {
            Emitter emitter = (Socket) socketHolder.socket;
            if (emitter != null) {
                // Emitter.on adds a listener rather than replacing one, so running this task twice
                // handles each event twice.
                // Only the newest drawing screen listens: an earlier one is finished and must not
                // handle the room's messages any more.
                emitter.off("receiveMessagePerRoom");
                emitter.on("receiveMessagePerRoom", new DrawTogetherSocketListener(drawTogetherActivity, 0));
            }
        }
        // The holder is read again instead of reusing the first lookup, so the second event is
        // wired against the holder that is current at this point.
        MyApplication application2 = MyApplication.instance;
        Intrinsics.checkNotNull(application2);
        SocketHolder socketHolder2 = application2.socketHolder;
        if (socketHolder2 != null) {
            Emitter emitter2 = (Socket) socketHolder2.socket;
            if (emitter2 != null) {
                emitter2.off("receiveMessage");
                emitter2.on("receiveMessage", new DrawTogetherSocketListener(drawTogetherActivity, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
