// Stand-in: the decompiled code names Kotlin's function type kotlin.jvm.functions.Function0 (a () -> R lambda)
// under this name. It adds nothing to Function0; callback.RetryCallback and wb.a_2 extend it, so one lambda serves
// every name.
package functions;

public interface RetryCallback extends kotlin.jvm.functions.Function0<Object> {
}
