// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (OnDeviceProcessingManager).
package ondevice;

public final class OnDeviceEventManager {
}
