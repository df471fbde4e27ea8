// Stand-in: the decompiled code names Kotlin's kotlin.jvm.internal.Lambda (the base class of compiled lambdas,
// built with their arity) under this name; it adds nothing to Lambda.
package lambdas;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
