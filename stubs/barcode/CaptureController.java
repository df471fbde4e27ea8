// Stand-in: zxing-android-embedded internal, used only by the dead key 16 of app.tasks.DispatchRunnable (CaptureManager).
package barcode;

import android.app.Activity;

public final class CaptureController {
    public Activity activity;
    public boolean returnBarcodeImagePath;

    public void closeAndFinish() {
    }
}
