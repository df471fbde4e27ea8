// Stand-in: the decompiled code calls kotlinx.coroutines' launch and CoroutineScope(context) under these names:
// launch(scope, context, block, defaults) = BuildersKt.launch with its default arguments (see mb.b_2.w, to which it
// hands on); createScope(context) = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context).
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        return mb.b_2.w(scope, context, block, defaults);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
