// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (codeless ViewIndexer).
package indexing;

import java.util.Timer;

public final class ViewTreeIndexer {
    public static final String TAG = "ViewIndexer";
    public Timer indexingTimer;
    public String previousDigest;

    public void processRequest(Object request, String digest) {
    }
}
