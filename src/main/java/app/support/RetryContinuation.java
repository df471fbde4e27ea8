package app.support;

import continuation.Continuation;
import suspension.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Retrier owner;

    public RetryContinuation(Retrier retrier, Continuation continuation) {
        super(continuation);
        this.owner = retrier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept so that retry can read it on re-entry.
        this.result = obj;
        // This sets the sign bit of label and leaves the low bits intact.
        label |= Integer.MIN_VALUE;
        return owner.retry(null, this);
    }
}
