// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (AccessToken.getCurrentAccessToken).
package support;

import com.facebook.a_2;

public final class AccessTokenProvider {
    public static a_2 currentToken() {
        return null;
    }
}
