package app.callbacks;

import functions.RetryCallback;

/**
 * "Later" action of the rate-us dialog opened from the settings screen: nothing to do, the dialog
 * closes itself.
 */
public final class RateUsListener implements RetryCallback {
    public static final RateUsListener INSTANCE = new RateUsListener();

    private RateUsListener() {
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
