// Stand-in: minified name of Kotlin's kotlin.jvm.functions.Function5; it adds nothing to it.
package wb;

public interface s_2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
