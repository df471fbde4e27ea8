// Stand-in: minified name of Kotlin's kotlin.jvm.functions.Function1 (see functions.ItemCallback; this extends
// callback.ItemCallback unchanged).
package wb;

public interface l_2 extends callback.ItemCallback {
}
