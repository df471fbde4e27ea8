// Stand-in: the decompiled code names Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (the base class of
// compiled suspend lambdas) under this name, with create(value, completion) typed on continuation.Continuation (the same code's name for
// kotlin.coroutines.Continuation). This class is a SuspendLambda; it only bridges SuspendLambda's own create(...)
// to the subclass's create(...) so that kotlinx.coroutines can start it.
package suspend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuation.Continuation {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** The subclass's create(value, completion): a fresh instance of the lambda that resumes completion. */
    public abstract continuation.Continuation create(Object value, continuation.Continuation completion);

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        continuation.Continuation handed = completion instanceof continuation.Continuation ? (continuation.Continuation) completion : new Completion((Continuation<Object>) completion);
        return (Continuation<Unit>) (Continuation<?>) create(value, handed);
    }

    /** Hands a kotlinx completion on as continuation.Continuation. */
    private static final class Completion implements continuation.Continuation {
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
