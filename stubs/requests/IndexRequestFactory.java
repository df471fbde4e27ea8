// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (ViewIndexer.buildAppIndexingRequest).
package requests;

import com.facebook.a_2;

public final class IndexRequestFactory {
    public static Object create(String tree, a_2 accessToken, String appId) {
        return null;
    }
}
