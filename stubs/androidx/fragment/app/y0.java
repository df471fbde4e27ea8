// Stand-in: a second minified name of androidx.fragment.app.FragmentManager (the type getSupportFragmentManager()
// returns in the decompiled code); it is x0_2, which hands on to the real FragmentManager.
package androidx.fragment.app;

public class y0 extends x0_2 {
    public y0(FragmentManager manager) {
        super(manager);
    }
}
