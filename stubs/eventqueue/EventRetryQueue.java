// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (AppEventsConversionsAPITransformerWebRequests).
package eventqueue;

import java.util.ArrayList;
import java.util.List;

public final class EventRetryQueue {
    public static Integer[] acceptedCodes = new Integer[0];
    public static Integer[] retryCodes = new Integer[0];
    public static int retryCount;
    private static final List pendingEvents = new ArrayList();

    public static List pendingEvents() {
        return pendingEvents;
    }
}
