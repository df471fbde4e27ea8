// Stand-in: another name of kotlin.Unit (field INSTANCE = Unit.INSTANCE). The callers declare values of this type,
// so this class holds its own single instance, printed as Unit prints itself.
package unit;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
