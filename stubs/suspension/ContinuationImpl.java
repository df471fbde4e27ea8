// Stand-in: the decompiled code names Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl (the state holder of a
// compiled suspend function) under this name; it adds nothing. Used by the dead app/support/RetryContinuation.
package suspension;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
