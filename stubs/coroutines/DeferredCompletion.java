// Stand-in: kotlinx.coroutines internal, used only by the dead app/support/ScopeCancelHandler.
package coroutines;

public abstract class DeferredCompletion extends CompletionJob {
}
