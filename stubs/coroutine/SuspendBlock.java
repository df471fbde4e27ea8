// Stand-in: the decompiled code names Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (the base class of
// compiled suspend lambdas) under this name, with create(value, completion) typed on continuation.ContinuationHandle (the same code's name for
// kotlin.coroutines.Continuation). This class is a SuspendLambda; it only bridges SuspendLambda's own create(...)
// to the subclass's create(...) so that kotlinx.coroutines can start it.
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuation.ContinuationHandle {
    protected SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** The subclass's create(value, completion): a fresh instance of the lambda that resumes completion. */
    public abstract continuation.ContinuationHandle create(Object value, continuation.ContinuationHandle completion);

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        continuation.ContinuationHandle handed = completion instanceof continuation.ContinuationHandle ? (continuation.ContinuationHandle) completion : new Completion((Continuation<Object>) completion);
        return (Continuation<Unit>) (Continuation<?>) create(value, handed);
    }

    /** Hands a kotlinx completion on as continuation.ContinuationHandle. */
    private static final class Completion implements continuation.ContinuationHandle {
        private final Continuation<Object> delegate;

        Completion(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
