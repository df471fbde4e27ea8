/*
 * Handles ad callbacks for the how-to-use screen. When the ad flow ends, the activity is finished,
 * but only if its exitMode is 0; any other exitMode leaves it open. Mode 1 also stamps the current
 * time under time_interval whenever an ad is shown or fails to show.
 */
package app.callbacks;

import ads.AdEventReporter;
import prefs.TimeStamps;

import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.HowToUseActivity;

public final class HowToUseAdListener extends AdEventReporter {
    public final int mode;
    public final HowToUseActivity activity;

    public HowToUseAdListener(HowToUseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNextAction() {
        int currentMode = mode;
        HowToUseActivity howToUseActivity = activity;
        switch (currentMode) {
            case 0:
                // exitMode is read when the callback fires, not when the listener is built, so a
                // later change to it still takes effect.
                if (howToUseActivity.exitMode == 0) {
                    howToUseActivity.finish();
                    return;
                }
                return;
            default:
                if (howToUseActivity.exitMode == 0) {

                    howToUseActivity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (mode) {
            case 1:
                TimeStamps.saveTime(PreferenceStore.getInstance(activity), "time_interval");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (mode) {
            case 1:
                TimeStamps.saveTime(PreferenceStore.getInstance(activity), "time_interval");
                return;
            default:
                return;
        }
    }
}
