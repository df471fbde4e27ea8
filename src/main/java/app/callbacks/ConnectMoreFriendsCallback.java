/*
 * Reacts to ad events for ConnectMoreFriends through AdEventReporter. With type 1, both a shown ad
 * and an ad that failed to show store the current time under "time_interval" through TimeStamps;
 * any other type stores nothing. For every type, the next-action signal moves the screen on with
 * navigateNext.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectMoreFriends;

import ads.AdEventReporter;
import prefs.TimeStamps;
import prefs.PreferenceStore;

public final class ConnectMoreFriendsCallback extends AdEventReporter {
    public final int type;
    public final ConnectMoreFriends activity;

    public ConnectMoreFriendsCallback(ConnectMoreFriends connectMoreFriends, int type) {
        this.type = type;
        this.activity = connectMoreFriends;
    }

    @Override // ads.AdEventReporter
    public final void onAdFailedToShow(AdError adError) {
        switch (this.type) {
            case 1:
                // The time is saved on failure too, so the interval restarts whether or not the ad
                // actually appeared.
                TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
                return;
            default:
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onNextAction() {
        // Both branches call navigateNext, so the type has no effect on this callback.
        switch (this.type) {
            case 0:
                this.activity.navigateNext();
                return;
            default:
                this.activity.navigateNext();
                return;
        }
    }

    @Override // ads.AdEventReporter
    public final void onAdShown() {
        switch (this.type) {
            case 1:
                TimeStamps.saveTime(PreferenceStore.getInstance(this.activity), "time_interval");
                return;
            default:
                return;
        }
    }
}
