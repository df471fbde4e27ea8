// Stand-in: the decompiled code names Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (the base class of
// compiled suspend lambdas) under this name, with create(value, completion) typed on pb.g_2 (the same code's name for
// kotlin.coroutines.Continuation). This class is a SuspendLambda; it only bridges SuspendLambda's own create(...)
// to the subclass's create(...) so that kotlinx.coroutines can start it.
package rb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements pb.g_2 {
    protected i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** The subclass's create(value, completion): a fresh instance of the lambda that resumes completion. */
    public abstract pb.g_2 create(Object value, pb.g_2 completion);

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        pb.g_2 handed = completion instanceof pb.g_2 ? (pb.g_2) completion : new Completion((Continuation<Object>) completion);
        return (Continuation<Unit>) (Continuation<?>) create(value, handed);
    }

    /** Hands a kotlinx completion on as pb.g_2. */
    private static final class Completion implements pb.g_2 {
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
