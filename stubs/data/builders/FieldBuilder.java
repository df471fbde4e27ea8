// Stand-in: Firebase encoders' FieldDescriptor.Builder, used only by the dead data/encoding/FieldDescriptor.
package data.builders;

public final class FieldBuilder {
    public FieldBuilder(String name, int kind) {
    }
}
