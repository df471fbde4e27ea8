// Stand-in: zxing-android-embedded internal, used only by the dead key 16 of app.tasks.DispatchRunnable (SourceData).
package barcode;

import imaging.RawImage;

public final class SourceImage {
    public RawImage rawImage;
    public int imageFormat;
    public int rotation;
}
