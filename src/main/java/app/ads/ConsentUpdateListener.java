/*
 * Receives the result of a consent info update. On success it asks UMP to load and show the form
 * if one is required and passes completion to ConsentFormListener. On failure it logs the error to
 * Firebase and finishes the flow itself. Both paths share the manager's completed flag, so the
 * callback and ad initialization run at most once.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdManager;
import callback.ConsentCallback;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

   public final AdsConsentManager manager;
   public final ConsentCallback callback;

   public ConsentUpdateListener(AdsConsentManager manager, ConsentCallback callback) {
      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public final void onConsentInfoUpdateFailure(FormError error) {
      AdsConsentManager consentManager = manager;

      // A failed update does not stop the flow, and ads are still initialized below.
      Log.w("AdsConsentManager", error.getMessage());

      Bundle bundle = new Bundle();
      bundle.putInt("error_code", error.getErrorCode());
      bundle.putString("error_msg", error.getMessage());
      FirebaseAnalytics.getInstance(consentManager.activity).logEvent("ump_request_failed", bundle);

      // Runs only once, whichever consent listener finishes first
      if (!consentManager.completed.getAndSet(true)) {
         AdsConsentManager.hasConsent(consentManager.activity);

         callback.onConsentCompleted();
         AdManager.getInstance().initAds();
      }
   }

   @Override
   public final void onConsentInfoUpdateSuccess() {
      AdsConsentManager consentManager = manager;

      ConsentFormListener cfl = new ConsentFormListener(consentManager, callback);
      // If no form is required, UMP calls the listener right away with a null error, so completion
      // still goes through ConsentFormListener.
      UserMessagingPlatform.loadAndShowConsentFormIfRequired(consentManager.activity, cfl);
   }

}
