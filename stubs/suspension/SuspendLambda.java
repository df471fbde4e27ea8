// Stand-in: another name of Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (see suspend.SuspendLambda, which it
// extends unchanged); used by the dead app/support/SameStateCheck.
package suspension;

public abstract class SuspendLambda extends suspend.SuspendLambda {
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
