/*
 * Passes its manager, callback, layout and mode unchanged to ForwardingAdReporter and also keeps
 * the manager in a field of its own.
 */
package ads;

import reporters.ForwardingAdReporter;

/** The native-ad reporter of {@link AdManager}: a loaded ad reaches callback with nativeLayout. */
public class NativeAdReporter extends ForwardingAdReporter {
    public final AdManager manager;

    public NativeAdReporter(AdManager manager, AdEventReporter callback, int nativeLayout, int mode) {
        super(manager, callback, nativeLayout, mode);
        this.manager = manager;
    }
}
