// Stand-in: kotlinx.coroutines internal, used only by the dead app/support/ScopeCancelHandler.
package coroutines;

public final class Symbols {
    public static final Object SUCCESS = new Object();
    public static final Object FAILURE = new Object();
    public static final Object RETRY = new Object();
}
