/*
 * Reacts to ad events for SettingActivity. Type 1 records a time under the "time_interval"
 * preference key when an ad is closed or fails to show. Every type finishes the activity on
 * onNextAction when its actionType is 0.
 */
package app.callbacks;

import prefs.PreferenceStore;
import com.google.android.gms.ads.AdError;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.SettingActivity;

import ads.AdEventReporter;
import prefs.TimeStamps;

public final class SettingActivityCallback extends AdEventReporter {
    public final int type;
    public final SettingActivity activity;

    public SettingActivityCallback(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    @Override
    public final void onAdClosed() {
        switch (this.type) {
            case 1:
                SettingActivity settingActivity = this.activity;
                // A closed ad and one that failed to show both store the time, so either outcome
                // counts the same; type 0 records nothing for either.
                TimeStamps.saveTime(PreferenceStore.getInstance(settingActivity), "time_interval");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (this.type) {
            case 1:
                SettingActivity settingActivity = this.activity;
                TimeStamps.saveTime(PreferenceStore.getInstance(settingActivity), "time_interval");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNextAction() {
        switch (this.type) {
            case 0:
                SettingActivity settingActivity = this.activity;
                // Both branches of onNextAction do the same thing, so type has no effect here. Any
                // actionType other than 0 leaves the activity open.
                if (settingActivity.actionType == 0) {
                    settingActivity.finish();
                    return;
                }
                return;
            default:
                SettingActivity settingActivity2 = this.activity;
                if (settingActivity2.actionType == 0) {
                    settingActivity2.finish();
                    return;
                }
                return;
        }
    }
}
