// Stand-in: androidx.emoji2 internal, used only by the dead app/dispatch emoji classes.
package spans;

public class SpanFactory {
}
