/*
 * Relays ad events from the base reporter to a ConnectWithFriendsNew screen. Whatever the mode,
 * the next action returns control through the activity's onAdDismissed. Mode 1 also stores the
 * current time under the "time_interval" key when an ad is shown or fails to show, and any other
 * mode leaves that key untouched.
 */
package app.callbacks;

import ads.AdEventReporter;
import prefs.TimeStamps;
import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew;

public final class ConnectFriendsAdCallback extends AdEventReporter {
    public final int mode;
    public final ConnectWithFriendsNew activity;

    public ConnectFriendsAdCallback(ConnectWithFriendsNew connectWithFriendsNew, int mode) {
        this.mode = mode;
        this.activity = connectWithFriendsNew;
    }

    @Override
    public final void onNextAction() {
        // Both branches call the same method, so mode matters only for the show and failure hooks
        // below.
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
