// Stand-in: Facebook SDK internal, used only by the dead Facebook branches of app.tasks.DispatchRunnable (codeless event logging).
package indexing;

public final class EventLogHelper {
}
