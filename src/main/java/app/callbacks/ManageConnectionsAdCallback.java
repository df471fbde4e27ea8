/*
 * Ad event hooks for the ManageConnections screen. In every mode the next action returns control
 * through the activity's onAdDismissed. Mode 1 also stores the current time under the
 * "time_interval" key when an ad is shown or fails to show, and any other mode leaves that key
 * untouched.
 */
package app.callbacks;

import ads.AdEventReporter;
import prefs.TimeStamps;
import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ManageConnections;

public final class ManageConnectionsAdCallback extends AdEventReporter {
    public final int mode;
    public final ManageConnections activity;

    public ManageConnectionsAdCallback(ManageConnections manageConnections, int mode) {
        this.mode = mode;
        this.activity = manageConnections;
    }

    @Override
    public final void onNextAction() {
        // Both branches are identical, so mode matters only for the time stamp.
        switch (this.mode) {
            case 0:
                this.activity.onAdDismissed();
                return;
            default:
                this.activity.onAdDismissed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // A failed show reaches the activity's onAdDismissed through onNextAction, which every
        // failed show also calls.
        switch (this.mode) {
            case 1:
                TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.mode) {
            case 1:
                TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
                return;
            default:
                return;
        }
    }
}
