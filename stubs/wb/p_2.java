// Stand-in: minified name of Kotlin's kotlin.jvm.functions.Function2 (see functions.Function2; this extends
// functions.SuspendFunction2 unchanged).
package wb;

public interface p_2 extends functions.SuspendFunction2 {
}
