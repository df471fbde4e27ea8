// Stand-in: zxing-android-embedded internal, used only by the dead key 16 of app.tasks.DispatchRunnable (BarcodeResult).
package barcode;

import com.google.zxing.Result;

public final class ScanResult {
    public SourceImage sourceData;
    public Result result;
}
