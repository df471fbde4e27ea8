/*
 * Static helpers: one sends an analytics event with no parameters through MyApplication and writes
 * a message to the log at error level; the other always throws.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

/**
 * The app's analytics helper: logs one event without
 * parameters through the application and writes a line to the log.
 */
public final class EventLogger {
    private EventLogger() {
    }

    /** Logs event to analytics with an empty Bundle, then logs msg under tag as an error line. */
    public static void logEvent(MyApplication app, String event, String tag, String msg) {
        app.logFirebaseEvent(new Bundle(), event);
        Log.e(tag, msg);
    }

    /** Called where a branch can never be reached: reports the unexpected value. */
    public static void unexpectedValue(Object value) {
        // Never returns normally, so code after a call to this method is never reached.
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
