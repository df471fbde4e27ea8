// Stand-in: zxing-android-embedded internal, used only by the dead key 16 of app.tasks.DispatchRunnable (a holder of one object); unrelated to the app's socket.SocketHolder.
package support;

public final class SocketHolder {
    public Object payload;
}
