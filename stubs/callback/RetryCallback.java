// Stand-in: another name of Kotlin's kotlin.jvm.functions.Function0 (see functions.RetryCallback, which it
// extends unchanged).
package callback;

public interface RetryCallback extends functions.RetryCallback {
}
