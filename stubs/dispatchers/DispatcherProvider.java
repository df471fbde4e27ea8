// Stand-in: the decompiled code names kotlinx.coroutines.Dispatchers under this name; field io = Dispatchers.IO,
// field defaultDispatcher = Dispatchers.Default (typed as workers.BackgroundDispatcher, which hands on to it).
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import workers.BackgroundDispatcher;

public final class DispatcherProvider {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final BackgroundDispatcher defaultDispatcher = new BackgroundDispatcher();

    private DispatcherProvider() {
    }
}
