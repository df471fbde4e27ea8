// Stand-in: kotlinx.coroutines internal, used only by the dead app/support/ScopeCancelHandler.
package coroutines;

public abstract class CompletionJob {
    public abstract Object getState();

    public abstract Object updateState(Object state, Object proposed);
}
