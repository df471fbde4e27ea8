// Stand-in: the decompiled code names Kotlin's kotlin.jvm.functions.Function7 under this name (wb.u_2 extends it
// unchanged); it adds nothing to Function7.
package functions;

public interface PathDrawnCallback
        extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
}
