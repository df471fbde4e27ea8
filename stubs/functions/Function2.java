// Stand-in: the decompiled code names Kotlin's function type kotlin.jvm.functions.Function2 (a (A, B) -> R
// lambda, here mostly suspend lambdas) under this name. It adds nothing to Function2. The other names extend it in
// one line: functions.TwoArgFunction <- functions.SuspendFunction2 <- wb.p_2.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
