// Stand-in: the decompiled code names kotlinx.coroutines.Dispatchers under this name; field defaultDispatcher =
// Dispatchers.Default (typed as workers.BackgroundDispatcher, which hands on to it).
package dispatch;

import workers.BackgroundDispatcher;

public final class DispatcherProvider {
    public static final BackgroundDispatcher defaultDispatcher = new BackgroundDispatcher();

    private DispatcherProvider() {
    }
}
