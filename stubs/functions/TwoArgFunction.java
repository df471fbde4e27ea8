// Stand-in: another name of Kotlin's kotlin.jvm.functions.Function2 (see functions.Function2, which it extends
// unchanged).
package functions;

public interface TwoArgFunction extends Function2 {
}
