// Stand-in for the QR code scanner controller of the camera scanning library (a device feature that can't be had
// here). It holds no camera: while its preview is active it decodes the frames it is handed with zxing core and
// reports the text of a QR code to its decode callback.
package scanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

public final class CodeScanner {

    /** Receives the text of a decoded QR code (on the thread that handed the frame). */
    public interface DecodeCallback {
        /**
         * The library's DecodeCallback receives the zxing Result, while this one gets only the
         * decoded text.
         */
        void onDecoded(String text);
    }

    public final Context context;
    /** True while the preview runs, i.e. while frames are decoded. */
    public boolean previewActive;
    private DecodeCallback decodeCallback;

    /**
     * This constructor takes only a Context, whereas the library's constructor also takes the
     * CodeScannerView.
     */
    public CodeScanner(Context context) {
        this.context = context;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.decodeCallback = callback;
    }

    /** Starts the preview. */
    public void startPreview() {
        // This only sets the flag, whereas the library's startPreview opens the camera and starts
        // its preview.
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    /**
     * A camera frame. Returns the decoded text, or null when the preview is stopped or the frame
     * holds no readable QR code.
     */
    public String decode(Bitmap frame) {
        if (!previewActive || frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
        try {
            Result result;
            try {
                result = new QRCodeReader().decode(image);
            } catch (NotFoundException | ChecksumException | FormatException e) {
                // The finder search misreads about 1 code in 300 even in a sharp image that holds
                // nothing but the code: such a frame is read module by module.
                result = new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
            }
            String text = result.getText();
            if (decodeCallback != null) {
                decodeCallback.onDecoded(text);
            }
            return text;
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }
}
