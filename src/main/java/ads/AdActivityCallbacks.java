/*
 * Forwards activity resume and pause to Adjust; it works only once registered with the Application
 * as activity lifecycle callbacks, and every other lifecycle event is ignored.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;

/** Tells Adjust when an activity of the app comes to the front or leaves it. */
public final class AdActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Called for every activity of the app, so Adjust hears one resume for each screen that comes
     * to the front.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Pairs with onActivityResumed: moving from one screen to another gives a pause of the old
        // one, then a resume of the new one.
        Adjust.onPause();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
