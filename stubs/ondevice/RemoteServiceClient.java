// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (RemoteServiceWrapper).
package ondevice;

import java.util.List;

public final class RemoteServiceClient {
    public static final RemoteServiceClient INSTANCE = new RemoteServiceClient();

    public void sendEvents(RemoteEventType type, String applicationId, List events) {
    }
}
