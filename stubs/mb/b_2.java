// Stand-in: the decompiled code calls kotlinx.coroutines' launch (BuildersKt.launch with its default arguments)
// under this minified name: w(scope, context, block, defaults), where bit 1 of defaults means "context left out" and
// bit 2 "start left out" (so CoroutineStart.DEFAULT). It hands on to kotlinx.coroutines.BuildersKt.launch.
package mb;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job w(CoroutineScope scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
    }
}
