// Stand-in: zxing-android-embedded internal, used only by the dead key 16 of app.tasks.DispatchRunnable (RawImageData).
package imaging;

public final class RawImage {
    public Object data;
    public int width;
    public int height;
}
