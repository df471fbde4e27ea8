package app.support;

import com.google.gson.internal.n_2;

import coroutines.ClosedState;
import coroutines.CompletionJob;
import coroutines.DeferredCompletion;
import coroutines.Symbols;
import core.Unit;
import functions.Function2;
import lang.Lambda;

import java.util.concurrent.CancellationException;

public final class ScopeCancelHandler extends Lambda implements Function2 {
    public static final ScopeCancelHandler INSTANCE = new ScopeCancelHandler(2);

    public ScopeCancelHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object msgObj, Object throwableObj) {
        Message msg = (Message) msgObj;
        Throwable t = (Throwable) throwableObj;
        n_2.p(msg, "msg");
        // Only InterstitialManager messages are completed here. Every other message is ignored.
        if (msg instanceof InterstitialManager) {
            // A missing cause is replaced so that the waiting completion always fails with a
            // descriptive CancellationException.
            Throwable cause = t == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                    : t;
            CompletionJob store = (DeferredCompletion) ((InterstitialManager) msg).actor;
            store.getClass();
            ClosedState closed = new ClosedState(false, cause);
            Object state;
            // retry until the completion attempt settles
            do {
                state = store.updateState(store.getState(), closed);
            } while (state != Symbols.SUCCESS && state != Symbols.FAILURE && state == Symbols.RETRY);
        }
        return Unit.INSTANCE;
    }
}
