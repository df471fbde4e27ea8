// Stand-in: minified name of androidx.fragment.app.FragmentTransaction. It wraps a real FragmentTransaction;
// b(op) = addOp, handed on to the public call for the op's command (FragmentTransaction's OP_REMOVE 3, OP_HIDE 4,
// OP_SHOW 5, OP_DETACH 6, OP_ATTACH 7).
package androidx.fragment.app;

public class g1_2 {
    public final FragmentTransaction transaction;

    public g1_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** FragmentTransaction.addOp */
    public void b(f1_2 op) {
        switch (op.cmd) {
            case 3:
                transaction.remove(op.fragment);
                break;
            case 4:
                transaction.hide(op.fragment);
                break;
            case 5:
                transaction.show(op.fragment);
                break;
            case 6:
                transaction.detach(op.fragment);
                break;
            case 7:
                transaction.attach(op.fragment);
                break;
            default:
                throw new IllegalArgumentException("Unsupported fragment op " + op.cmd);
        }
    }
}
