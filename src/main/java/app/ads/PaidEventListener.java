/*
 * Sends each paid event of an app-open ad to AdRevenueTracker. It passes the ad value, the ad unit
 * id, the mediation adapter class name and the loaded adapter response info, with the application
 * context of the loader's manager.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import tracking.AdRevenueTracker;

public final class PaidEventListener implements OnPaidEventListener {

   public final AppOpenAdLoader holder;
   public final AppOpenAd ad;

   /**
    * Chooses the branch in onPaidEvent, and both branches make the same call, so every value gives
    * the same result.
    */
   public final int eventType;

   public PaidEventListener(AppOpenAdLoader holder, AppOpenAd ad, int eventType) {
      this.eventType = eventType;

      this.holder = holder;
      this.ad = ad;
   }

   @Override
   public final void onPaidEvent(final AdValue adValue) {
      // For example, eventType 0 takes the first case and eventType 1 falls to default, and both
      // log the revenue in the same way.
      switch (eventType) {
         case 0:
            AdRevenueTracker.logAdRevenue(
                    holder.manager.context.getApplicationContext(),
                    adValue,
                    ad.getAdUnitId(),
                    ad.getResponseInfo().getMediationAdapterClassName(),
                    ad.getResponseInfo().getLoadedAdapterResponseInfo());
            break;

         default:
            AdRevenueTracker.logAdRevenue(
                    holder.manager.context.getApplicationContext(),
                    adValue,
                    ad.getAdUnitId(),
                    ad.getResponseInfo().getMediationAdapterClassName(),
                    ad.getResponseInfo().getLoadedAdapterResponseInfo());
            break;
      }
   }

}
