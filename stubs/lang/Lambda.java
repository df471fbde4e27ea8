// Stand-in: the decompiled code names Kotlin's kotlin.jvm.internal.Lambda (the base class of compiled lambdas,
// built with their arity) under this name; it adds nothing to Lambda.
package lang;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
