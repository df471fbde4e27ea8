// Stand-in: minified name of androidx.lifecycle.LifecycleCoroutineScope (an owner's lifecycleScope). It is a
// CoroutineScope whose context is that of the real LifecycleCoroutineScope it wraps, so coroutines launched in it
// run on the main dispatcher and are cancelled when the lifecycle is destroyed.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class q_2 implements CoroutineScope {
    public final LifecycleCoroutineScope scope;

    public q_2(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
