/*
 * Fixes the mode at 0 and otherwise behaves exactly as ReloadingInterstitialCallback: events go to
 * the screen's callback and a used ad is reloaded.
 */
package ads;

import android.content.Context;

/** The plain-show wrapper ({@link ReloadingInterstitialCallback} mode 0) under the name the start screen uses. */
public class InterstitialShowCallback extends ReloadingInterstitialCallback {
    public InterstitialShowCallback(AdEventReporter callback, Context context, AdInstance adInstance) {
        super(callback, context, adInstance, 0);
    }
}
