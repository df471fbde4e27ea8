// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network here, every load answers "no fill".
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    RequestConfiguration() {}

    public static final class Builder {
        /**
         * The ids are dropped here, unlike the SDK, which stores them.
         */
        public Builder setTestDeviceIds(List<String> ids) { return this; }

        public RequestConfiguration build() { return new RequestConfiguration(); }
    }
}
