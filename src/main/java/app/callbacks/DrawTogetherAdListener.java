/*
 * Reports ad events for DrawTogetherActivity. When the ad sequence is over, it navigates the
 * activity onward. With mode 1 it also records the current time under the time_interval preference
 * key, whether the ad was shown or failed to show.
 */
package app.callbacks;

import ads.AdEventReporter;
import prefs.TimeStamps;
import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

public final class DrawTogetherAdListener extends AdEventReporter {
    // Selects which variant of the callback this instance performs.
    public final int mode;
    public final DrawTogetherActivity activity;

    public DrawTogetherAdListener(DrawTogetherActivity drawTogetherActivity, int mode) {
        this.mode = mode;
        this.activity = drawTogetherActivity;
    }

    @Override // ads.AdEventReporter
    public final void onAdFailedToShow(AdError adError) {
        // Only mode 1 stamps time_interval, so mode 0 leaves it untouched even when the ad fails.
        if (this.mode == 1) {
            TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
        }
    }

    @Override // ads.AdEventReporter
    public final void onNextAction() {
        // Both modes navigate the same way; mode changes only the timestamp behaviour.
        switch (this.mode) {
            case 0:
                this.activity.navigateToTarget();
                return;
            default:
                this.activity.navigateToTarget();
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onAdShown() {
        if (this.mode == 1) {
            TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
        }
    }
}
