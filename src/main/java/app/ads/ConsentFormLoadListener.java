/*
 * Shows a consent form once UMP has loaded it on the manager's activity. Its dismissal goes to
 * ConsentAnalyticsListener, which reaches the manager through this listener.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

   public final AdsConsentManager manager;

   public ConsentFormLoadListener(AdsConsentManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onConsentFormLoadSuccess(ConsentForm form) {
      form.show(manager.activity, new ConsentAnalyticsListener(this));
   }

}
