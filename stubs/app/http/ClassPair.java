// Stand-in: Glide registry entry (source and target class), used only by the dead app/http/FormBuilder.
package app.http;

public final class ClassPair {
    public Class source;
    public Class target;
}
