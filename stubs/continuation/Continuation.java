// Stand-in: the decompiled code names Kotlin's kotlin.coroutines.Continuation under this name; it adds nothing to
// Continuation (the SuspendLambda stand-ins hand completions on as this type).
package continuation;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
