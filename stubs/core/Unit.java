// Stand-in: another name of kotlin.Unit (field INSTANCE = Unit.INSTANCE). The callers declare values of this type,
// so this class holds its own single instance, printed as Unit prints itself.
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
