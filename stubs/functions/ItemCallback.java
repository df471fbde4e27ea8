// Stand-in: the decompiled code names Kotlin's function type kotlin.jvm.functions.Function1 (a (T) -> R lambda)
// under this name. It adds nothing to Function1. The other names of Function1 extend it in one line:
// callback.ItemCallback <- wb.l_2 <- functions.Function1, so a lambda of the last passes as every name.
package functions;

public interface ItemCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
