// Stand-in: another name of Kotlin's kotlin.jvm.functions.Function1 (see functions.ItemCallback, which it extends
// unchanged).
package callback;

public interface ItemCallback extends functions.ItemCallback {
}
