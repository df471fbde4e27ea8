package app.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity
import com.lanmefen.lockscreendrawing.lockscreendraw.view.CustomDrawingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ApplyDrawingBackground(
    private val drawingView: CustomDrawingView,
    private val activity: DrawTogetherActivity,
    private val url: String
) {

    suspend operator fun invoke() {
        // The size is read before switching to the IO dispatcher. If the view has not been laid
        // out yet, both values are 0, the scaling below throws, and the catches below log it as a
        // failure.
        val viewWidth = drawingView.width
        val viewHeight = drawingView.height

        try {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    // Strip surrounding whitespace and any quote characters from the URL
                    val cleanUrl = url.trim().replace("\"", "")
                    Log.e("DrawTogetherActivity", "getBitmapFromURL -> URL being used: $cleanUrl")
                    val connection = URL(cleanUrl).openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    // The stream is closed and the connection let go whether or not reading works.
                    val originalBitmap = try {
                        val input: InputStream = connection.inputStream
                        input.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                    // A body that is not an image decodes to null, and scaling it then throws into
                    // the catch below.
                    Bitmap.createScaledBitmap(originalBitmap, viewWidth, viewHeight, true)
                } catch (e: Exception) {
                    Log.e("DrawTogetherActivity", "getBitmapFromURL ERROR = ${e.message}")
                    throw e
                }
            }

            // A failed download or decoding is logged above and rethrown into the outer catch,
            // which keeps the current background and logs the failure.
            drawingView.setCustomDrawingViewBgBitmap(bitmap)
            drawingView.invalidate()
            MyApplication.instance!!.logFirebaseEvent(Bundle(), "drawing_apply_success")
            Log.e("EventRegister", "DrawingTogetherActivity --> setBackgroundImage --> drawing_apply_success")
        } catch (e: Exception) {
            MyApplication.instance!!.logFirebaseEvent(Bundle(), "drawing_apply_fail")
            Log.e("EventRegister", "DrawingTogetherActivity --> setBackgroundImage --> drawing_apply_fail")

            Log.e("DrawTogetherActivity", "setBackgroundImage ERROR = ${e.message}")
        }

    }
}
