// Stand-in: minified name of kotlinx.coroutines.Dispatchers; field b = Dispatchers.IO.
package gc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class g0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private g0_2() {
    }
}
