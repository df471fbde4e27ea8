// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (InAppPurchaseBillingClientWrapper).
package billing;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PurchaseHistoryClient {
    public final CopyOnWriteArraySet pendingSkus = new CopyOnWriteArraySet();

    public void queryDetails(ArrayList skus, Runnable then) {
    }
}
