// Stand-in: minified name of androidx.fragment.app.BackStackRecord (the FragmentTransaction that
// FragmentManager.beginTransaction() returns). It wraps a real transaction of the manager and hands each member on:
// f = detach, c(id, fragment, tag, OP_ADD) = add, i = setMaxLifecycle; field g = mAddToBackStack (never set here),
// field p = mManager.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

public final class a_2 extends g1_2 {
    public boolean g;
    public final x0_2 p;

    public a_2(x0_2 manager) {
        super(manager.manager.beginTransaction());
        this.p = manager;
    }

    /** FragmentTransaction.detach */
    public void f(Fragment fragment) {
        transaction.detach(fragment);
    }

    /** FragmentTransaction.doAddOp(containerViewId, fragment, tag, opcmd); 1 is OP_ADD. */
    public void c(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 1) {
            transaction.add(containerViewId, fragment, tag);
        } else if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            throw new IllegalArgumentException("Unsupported fragment op " + opcmd);
        }
    }

    /** FragmentTransaction.setMaxLifecycle */
    public void i(Fragment fragment, Lifecycle.State state) {
        transaction.setMaxLifecycle(fragment, state);
    }
}
