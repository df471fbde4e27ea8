// Stand-in: another name of Kotlin's kotlin.jvm.functions.Function1 (see functions.ItemCallback; this extends
// wb.l_2 unchanged, so a lambda implementing it passes as every Function1 name).
package functions;

public interface Function1 extends wb.l_2 {
}
