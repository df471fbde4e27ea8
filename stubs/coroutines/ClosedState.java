// Stand-in: kotlinx.coroutines internal, used only by the dead app/support/ScopeCancelHandler.
package coroutines;

public final class ClosedState {
    public final boolean handled;
    public final Throwable cause;

    public ClosedState(boolean handled, Throwable cause) {
        this.handled = handled;
        this.cause = cause;
    }
}
