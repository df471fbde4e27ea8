// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (AppEventsLogger.newLogger under its shrunk name).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class j_2 {
    public static j_2 q(Context context) {
        return new j_2();
    }

    public void a(String eventName, Bundle parameters) {
    }
}
