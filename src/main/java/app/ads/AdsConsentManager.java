/*
 * Holds the activity and the consent state for one UMP consent run: requestUMP fetches the consent
 * information and asks for an update, with one ConsentUpdateListener acting as both the success
 * and the failure listener. The completed flag is shared with the listeners, and hasConsent is a
 * separate static check of the stored TCF purpose string.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import callback.ConsentCallback;

/**
 * The consent step (UMP) before ads: asks for the consent state, shows the form when one is
 * required, then tells the callback once and initialises the ads (see ConsentUpdateListener and
 * ConsentFormListener).
 */
public final class AdsConsentManager {
    public final Activity activity;
    public ConsentInformation consentInformation;
    /**
     * Starts false; as an AtomicBoolean, a compareAndSet from false to true on it can succeed only
     * once.
     */
    public final AtomicBoolean completed = new AtomicBoolean(false);

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    public void requestUMP(ConsentCallback callback) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Requests are not tagged as coming from a user under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentUpdateListener listener = new ConsentUpdateListener(this, callback);
        // The same listener object receives both the success and the failure of the update
        // request.
        consentInformation.requestConsentInfoUpdate(activity, params, listener, listener);
    }

    /** True when no TCF consent string applies, or purpose 1 (store/access information) is granted. */
    public static boolean hasConsent(Context context) {
        String purposeConsents = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("IABTCF_PurposeConsents", "");
        // Only the first character is read: "1011" gives true, "0111" gives false, and a missing
        // key reads as "" and gives true.
        return purposeConsents.isEmpty() || purposeConsents.charAt(0) == '1';
    }
}
