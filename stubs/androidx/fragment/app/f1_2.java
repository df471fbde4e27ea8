// Stand-in: minified name of androidx.fragment.app.FragmentTransaction.Op (one operation of a transaction: command
// and fragment). g1_2.b(op) hands it on to the real FragmentTransaction.
package androidx.fragment.app;

public final class f1_2 {
    public final Fragment fragment;
    public final int cmd;

    public f1_2(Fragment fragment, int cmd) {
        this.fragment = fragment;
        this.cmd = cmd;
    }
}
