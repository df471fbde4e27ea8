/*
 * Reports ad events for the RoomConnections screen. After the ad sequence it calls proceedAfterAd
 * in every mode. In mode 1 it also saves the current time under time_interval when the ad is shown
 * or fails to show.
 */
package app.callbacks;

import ads.AdEventReporter;
import prefs.TimeStamps;
import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.RoomConnections;

public final class RoomConnectionsAdListener extends AdEventReporter {
    // Selects which variant of the callback this instance performs.
    public final int mode;
    public final RoomConnections activity;

    public RoomConnectionsAdListener(RoomConnections roomConnections, int mode) {
        this.mode = mode;
        this.activity = roomConnections;
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // Saving on failure as well as on show means a failed ad still updates time_interval in
        // mode 1.
        if (this.mode == 1) {
            TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
        }
    }

    @Override
    public final void onNextAction() {
        // Both branches call proceedAfterAd, so mode has no effect here.
        switch (this.mode) {
            case 0:
                this.activity.proceedAfterAd();
                break;
            default:
                this.activity.proceedAfterAd();
                break;
        }
    }

    @Override
    public final void onAdShown() {
        if (this.mode == 1) {
            TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
        }
    }
}
