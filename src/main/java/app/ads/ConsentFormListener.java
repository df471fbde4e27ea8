/*
 * Ends the consent flow started by ConsentUpdateListener. It logs any form error to Firebase,
 * loads the consent form again when one is available, and logs whether consent was given. It then
 * finishes the flow through the manager's shared completed flag, so the callback and ad
 * initialization run only once.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdManager;
import callback.ConsentCallback;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {

   public final AdsConsentManager manager;
   public final ConsentCallback callback;

   public ConsentFormListener(AdsConsentManager manager, ConsentCallback callback) {
      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public final void onConsentFormDismissed(FormError error) {
      AdsConsentManager consentManager = manager;

      Activity activity = consentManager.activity;

      // A null error means the form closed normally or was never needed, so nothing is logged as a
      // failure.
      if (error != null) {
         Log.w("AdsConsentManager", error.getMessage());

         Bundle bundle = new Bundle();
         bundle.putInt("error_code", error.getErrorCode());
         bundle.putString("error_msg", error.getMessage());
         FirebaseAnalytics.getInstance(activity).logEvent("ump_consent_failed", bundle);
      }

      // The reload runs asynchronously through ConsentFormLoadListener and does not hold up the
      // completion below.
      if (consentManager.consentInformation.isConsentFormAvailable()) {
         UserMessagingPlatform.loadConsentForm(activity,
                 new ConsentFormLoadListener(consentManager),
                 new ConsentFormLoadErrorListener());
      }

      Bundle bundle = new Bundle();
      // The logged value comes from hasConsent on the activity, as it stands after the form is
      // gone.
      bundle.putBoolean("consent", AdsConsentManager.hasConsent(activity));
      FirebaseAnalytics.getInstance(activity).logEvent("ump_consent_result", bundle);

      // Runs only once, whichever consent listener finishes first
      if (!consentManager.completed.getAndSet(true)) {
         AdsConsentManager.hasConsent(activity);

         // The caller's callback runs before ads are initialized.
         callback.onConsentCompleted();
         AdManager.getInstance().initAds();
      }
   }
}
