/*
 * Failure listener for the update check: it only logs the exception, so no retry happens and the
 * app keeps running unchanged.
 */
package ads;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** The update check failed: the app goes on as it is. */
public final class AppUpdateFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.e("AppUpdate", "update check failed: " + e);
    }
}
