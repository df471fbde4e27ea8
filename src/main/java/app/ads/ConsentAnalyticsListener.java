/*
 * Runs after the consent form shown by ConsentFormLoadListener is dismissed, and turns Firebase
 * Analytics collection on or off according to the consent status read through the parent
 * listener's manager.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentAnalyticsListener implements ConsentForm.OnConsentFormDismissedListener {

   public final ConsentFormLoadListener parent;

   public ConsentAnalyticsListener(ConsentFormLoadListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onConsentFormDismissed(FormError error) {
      // Only OBTAINED turns collection on; every other status, including a dismissal that carries
      // an error, turns it off.
      if (parent.manager.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
         FirebaseAnalytics.getInstance(parent.manager.activity).setAnalyticsCollectionEnabled(true);
         FirebaseAnalytics instance = FirebaseAnalytics.getInstance(parent.manager.activity);
         // The two ad properties are set to granted only on this path, and the else branch leaves
         // them unchanged.
         instance.setUserProperty("ad_personalization", "granted");
         instance.setUserProperty("ad_user_data", "granted");
      } else {
         FirebaseAnalytics.getInstance(parent.manager.activity).setAnalyticsCollectionEnabled(false);
      }
   }

}
