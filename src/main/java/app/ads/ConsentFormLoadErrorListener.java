/*
 * Logs consent form load failures under the "Consent" tag and takes no other action.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadErrorListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

   public ConsentFormLoadErrorListener() {
   }

   @Override
   public final void onConsentFormLoadFailure(FormError error) {
      Log.e("Consent", "Error loading consent form: " + error.getMessage());
   }

}
