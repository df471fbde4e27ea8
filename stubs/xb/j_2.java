// Stand-in: the decompiled code names Kotlin's kotlin.jvm.internal.Lambda (the base class of compiled lambdas,
// built with their arity) under this name; it adds nothing to Lambda.
package xb;

public abstract class j_2 extends kotlin.jvm.internal.Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
