// Stand-in: the java.util.function.Predicate that Kotlin's compiler makes around a (T) -> Boolean lambda passed to
// removeIf; test hands on to the lambda's invoke.
package drawing;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate<Object> {
    private final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public FunctionPredicate(Function1<?, ?> function) {
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) function.invoke(value);
    }
}
