// Stand-in: the decompiled code names the type of kotlinx.coroutines.Dispatchers.Default (an internal class) under
// this name. It is a CoroutineDispatcher that hands every call on to Dispatchers.getDefault().
package workers;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BackgroundDispatcher extends CoroutineDispatcher {
    private final CoroutineDispatcher delegate = Dispatchers.getDefault();

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
