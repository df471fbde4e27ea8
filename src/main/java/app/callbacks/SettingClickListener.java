/*
 * Turns taps on settings entries into actions on the owning SettingActivity, with the entry fixed
 * by actionId at construction. Apart from the back entry, each path first guards the tapped view
 * against repeat taps and increments the shared AppStats click count before acting. Share uses
 * AppUtils.disableTemporarily; the others disable the view and post a delayed ViewEnableRunnable.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.AppStats;
import app.ratedialog.RateUsDialog;
import app.utils.AppUtils;
import app.view.ViewEnableRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.SettingActivity;

/**
 * Handles SettingActivity entries. 0 goes back without counting the click, 1 shares the app, 2
 * opens the privacy policy, and any other value shows the rate dialog.
 */
public final class SettingClickListener implements View.OnClickListener {
    // Selects which settings entry this listener handles.
    public final int actionId;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Goes back through the dispatcher, so registered back callbacks run instead of
                // the activity being finished directly.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(view);
                AppUtils.disableTemporarily(view);
                AppStats.getInstance().clickCount++;
                AppUtils.shareApp(this.activity);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(view);
                // Disables the entry and schedules ViewEnableRunnable 1000 ms later, the same
                // guard the rate entry uses.
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                AppStats.getInstance().clickCount++;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy"));
                // resolveActivity returns null when no installed app can handle the view intent; a
                // long toast is shown then instead of calling startActivity, which would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    this.activity.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(this.activity, this.activity.getString(R.string.no_browser_found), 1).show();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNull(view);
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                AppStats.getInstance().clickCount++;
                // Builds a new RateUsDialog on each tap, with the shared RateUsListener.INSTANCE
                // as its listener.
                new RateUsDialog(this.activity, RateUsListener.INSTANCE).show();
                return;
        }
    }
}
