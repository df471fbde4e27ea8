// Stand-in for the User Messaging Platform (UMP consent) SDK: answers "no consent form needed", on the main looper.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener success,
                                  OnConsentInfoUpdateFailureListener failure);

    int getConsentStatus();

    boolean isConsentFormAvailable();

    interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
