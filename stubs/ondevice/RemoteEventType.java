// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (RemoteServiceWrapper.EventType).
package ondevice;

public enum RemoteEventType {
    CUSTOM_APP_EVENTS
}
