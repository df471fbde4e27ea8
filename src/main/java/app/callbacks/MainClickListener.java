/*
 * Dispatches taps on MainActivity's buttons by action code. Codes 0 and 1 both start drawing. Code
 * 2 checks the network, then logs an event, starts loading the room member count and shows an
 * interstitial for screen 1; when offline it shows a no-internet dialog instead. Codes 3 and 4
 * choose screens 2 and 3 behind an interstitial, and 4 also raises the ad counter. Any other code
 * shares the app and counts the click. Every code from 2 up first disables the tapped view for a
 * short time to stop repeated taps.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AppStats;
import app.utils.AppUtils;
import analytics.EventLogger;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.MainActivity;
import app.view.ViewEnableRunnable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                mainActivity.onStartDrawingClick(view);
                return;
            case 1:
                mainActivity.onStartDrawingClick(view);
                return;
            case 2:
                AppUtils.disableTemporarily(view);
                // The count load and the interstitial start only when a network is available; when
                // offline, nextScreen keeps its previous value.
                if (AppUtils.isNetworkAvailable(mainActivity)) {
                    EventLogger.logEvent(MyApplication.instance, "home_your_connection_click", "EventRegister",
                            "MainActivity --> addListener --> home_your_connection_click");
                    Log.e("MainActivity", "getRoomMemberCount -> called :::");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new RoomCodeLoader(mainActivity, null));
                    // nextScreen is set before showInterstitialAd so the screen to open after the
                    // ad is already chosen.
                    mainActivity.nextScreen = 1;
                    mainActivity.showInterstitialAd();
                } else {
                    AppUtils.showNoInternetDialog(mainActivity);
                }
                return;
            case 3:
                // Block repeated taps for a second
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                EventLogger.logEvent(MyApplication.instance, "home_how_to_use_click", "EventRegister",
                        "MainActivity --> addListener --> home_how_to_use_click");
                // Logs an event first and then picks screen 2, following the same set-then-show
                // order as code 2.
                mainActivity.nextScreen = 2;
                mainActivity.showInterstitialAd();
                return;
            case 4:
                view.setEnabled(false);
                view.postDelayed(new ViewEnableRunnable(view, 1), 1000L);
                MyApplication app = MyApplication.instance;
                // Only code 4 raises adCounter here. The boxed value is read, incremented and
                // stored back, for example 5 becomes 6.
                app.adCounter = MyApplication.instance.adCounter.intValue() + 1;
                mainActivity.nextScreen = 3;
                mainActivity.showInterstitialAd();
                return;
            default:
                AppUtils.disableTemporarily(view);
                AppStats.getInstance().clickCount++;
                // Counts the click before the share is started.
                AppUtils.shareApp(mainActivity);
                return;
        }
    }
}
