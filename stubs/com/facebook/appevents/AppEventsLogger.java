// Stand-in for the Facebook SDK: nothing is sent; events go to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private AppEventsLogger() {}

    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(); }

    /**
     * Only logs; the Facebook SDK sends the event.
     */
    public void logEvent(String eventName) { Log.d("AppEventsLogger", eventName); }
}
