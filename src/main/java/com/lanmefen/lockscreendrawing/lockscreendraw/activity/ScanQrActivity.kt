/*
 * Opens the camera scanner once the camera permission is granted. It starts and stops the preview
 * with resume and pause. Each decoded text goes to onCodeScanned on the main thread. A valid code
 * is left in MyApplication, together with the isAppOpenAdShown flag, and JoinRoomScreen.onResume
 * reads both.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ads.AdManager
import app.callbacks.CameraPermissionListener
import app.callbacks.ScanQrAdListener
import com.karumi.dexter.Dexter
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R

/**
 * Scans a friend's QR code. A 6-character room code read from it is left in
 * MyApplication.pendingJoinCode (with isAppOpenAdShown set), and the screen closes, after an
 * interstitial when one is loaded; the connect screen that opened it then checks the code.
 */
class ScanQrActivity : AppCompatActivity() {

    /**
     * onResume starts the preview only while this is true.
     */
    @JvmField var cameraPermissionGranted = false
    lateinit var codeScanner: scanner.CodeScanner

    /** Read by ScanQrAdListener, which closes the screen after the ad only while it is 0. */
    @JvmField var sourceType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr)
        codeScanner = scanner.CodeScanner(this)
        // The decode callback is not assumed to run on the main thread. Toasts and finish need the
        // main thread, so the result is handed to it.
        codeScanner.setDecodeCallback { text -> runOnUiThread { onCodeScanned(text) } }
        findViewById<View>(R.id.ivBack)!!.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The permission answer goes to CameraPermissionListener mode 2.
        Dexter.withContext(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(CameraPermissionListener(this, 2))
            .check()
    }

    override fun onResume() {
        super.onResume()
        // The previewActive check keeps a running preview from being started a second time.
        if (cameraPermissionGranted && !codeScanner.previewActive) {
            codeScanner.startPreview()
        }
    }

    override fun onPause() {
        // Stopping before super.onPause releases the camera preview while the screen is hidden.
        codeScanner.stopPreview()
        super.onPause()
    }

    fun onCodeScanned(text: String) {
        if (isFinishing || isDestroyed) return
        val code = text.trim()
        Log.e("ScanQrActivity", "scanned = $code")
        // Only the trimmed length is checked. " ABC123 " becomes "ABC123" and passes, while a
        // seven-character text shows the toast. After a rejected scan the preview keeps running,
        // so another code can be tried.
        if (code.length != 6) {
            Toast.makeText(this, getString(R.string.code_is_invalid), Toast.LENGTH_SHORT).show()
            return
        }
        // Stopped so that no further decode reaches this method while the ad or finish is pending.
        codeScanner.stopPreview()
        val app = MyApplication.instance!!
        // Both values are set before the screen closes, so the connect screen that resumes next
        // sees the code and sends isExistRoom for it.
        app.pendingJoinCode = code
        app.isAppOpenAdShown = true
        val ad = app.resumeAdCallback
        if (ad != null) {
            AdManager.showInterstitialAd(this, ad, ScanQrAdListener(this, 1))
        } else {
            finish()
        }
    }
}
