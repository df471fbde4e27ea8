// Stand-in: another name of kotlinx.coroutines' launch with its default arguments: launch(scope, context, block,
// defaults) hands on to mb.b_2.w (BuildersKt.launch).
package app.model;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        return mb.b_2.w(scope, context, block, defaults);
    }
}
