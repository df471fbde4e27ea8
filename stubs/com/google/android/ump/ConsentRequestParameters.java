// Stand-in for the User Messaging Platform (UMP consent) SDK: answers "no consent form needed", on the main looper.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {}

    public static class Builder {
        /**
         * The flag is dropped here, unlike the SDK, which sends it with the request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
