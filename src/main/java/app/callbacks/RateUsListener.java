/*
 * Kotlin no-argument function that does nothing and returns Unit.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

/**
 * "Later" action of the rate-us dialog opened from the settings screen: nothing to do, the dialog
 * closes itself.
 */
public final class RateUsListener implements Function0 {
    /**
     * A single shared instance is enough because the function keeps no state.
     */
    public static final RateUsListener INSTANCE = new RateUsListener();

    private RateUsListener() {
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
