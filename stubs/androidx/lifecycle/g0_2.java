// Stand-in: minified name of androidx.lifecycle.Observer, whose onChanged the decompiled code implements as a(value).
// It is an Observer whose onChanged hands on to a.
package androidx.lifecycle;

public interface g0_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
