/*
 * Turns full-screen events of an app-open ad into reports to the AdEventReporter and revenue
 * tracking, and updates the shared AppOpenAdManager. On dismissal it sets the manager's dismissed
 * flag. On dismissal or a failure to show, it hides the loading indicator and closes the manager's
 * loading dialog while its activity is still alive.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdEventReporter;
import tracking.AdRevenueTracker;

public final class AppOpenAdCallback extends FullScreenContentCallback {

   public final AppOpenAdManager holder;

   public final AdEventReporter listener;

   public final Context context;

   public AppOpenAdCallback(AppOpenAdManager holder, AdEventReporter listener, Context context) {
      this.holder = holder;
      this.listener = listener;
      this.context = context;
   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();

      // Revenue tracking uses the ad unit id held by the manager and runs before the click is
      // reported.
      AdRevenueTracker.track(context, holder.adUnitId);

      listener.reportClick();
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      holder.dismissed = true;

      AdEventReporter reporter = listener;
      reporter.hideLoading();
      reporter.reportDismissed();

      // Dismissing a dialog whose activity is destroyed can throw, so both the check and the catch
      // keep this callback from crashing the app.
      if (holder.loadingDialog != null && !holder.activity.isDestroyed()) {
         try {
            holder.loadingDialog.dismiss();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      AdEventReporter reporter = listener;
      reporter.reportShowError(adError);
      reporter.hideLoading();

      // The same guard as on dismissal, because a show failure can also arrive after the activity
      // is gone.
      if (holder.loadingDialog != null && !holder.activity.isDestroyed()) {
         try {
            holder.loadingDialog.dismiss();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      listener.reportShown();
   }

}
