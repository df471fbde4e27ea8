// Stand-in: minified name of Kotlin's kotlin.jvm.functions.Function0 (see functions.RetryCallback; this extends
// callback.RetryCallback unchanged, so a wb.a_2 lambda passes as every Function0 name).
package wb;

public interface a_2 extends callback.RetryCallback {
}
