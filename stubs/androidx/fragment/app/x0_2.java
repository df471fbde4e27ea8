// Stand-in: minified name of androidx.fragment.app.FragmentManager. It wraps the real FragmentManager and hands the
// members the code calls on to it: B(tag) = findFragmentByTag, y(transaction, allowStateLoss) = execSingleAction
// (the transaction is committed now).
package androidx.fragment.app;

public class x0_2 {
    public final FragmentManager manager;

    public x0_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** FragmentManager.findFragmentByTag */
    public Fragment B(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** FragmentManager.execSingleAction: runs the transaction at once. */
    public void y(g1_2 transaction, boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.transaction.commitNowAllowingStateLoss();
        } else {
            transaction.transaction.commitNow();
        }
    }
}
