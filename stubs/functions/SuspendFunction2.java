// Stand-in: another name of Kotlin's kotlin.jvm.functions.Function2 (see functions.Function2; this extends
// functions.TwoArgFunction unchanged).
package functions;

public interface SuspendFunction2 extends TwoArgFunction {
}
