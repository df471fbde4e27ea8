// Stand-in: minified name of kotlin.Unit (field a = Unit.INSTANCE). The callers declare values of this type, so
// this class holds its own single instance, printed as Unit prints itself.
package mb;

public final class d0_2 {
    public static final d0_2 a = new d0_2();

    private d0_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
