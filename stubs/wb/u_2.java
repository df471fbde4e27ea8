// Stand-in: minified name of Kotlin's kotlin.jvm.functions.Function7 (see functions.PathDrawnCallback, which it
// extends unchanged).
package wb;

public interface u_2 extends functions.PathDrawnCallback {
}
