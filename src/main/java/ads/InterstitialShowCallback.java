package ads;

import android.content.Context;

/** The plain-show wrapper ({@link DrawingPath} mode 0) under the name the start screen uses. */
public class InterstitialShowCallback extends DrawingPath {
    public InterstitialShowCallback(AdEventReporter callback, Context context, AdInstance adInstance) {
        super(callback, context, adInstance, 0);
    }
}
