/*
 * Handles the result of a Dexter single-permission request for the camera for one of three
 * screens, picked by type: 0 is ConnectWithFriendsNew, 1 is JoinFriendsRoomActivity, and any other
 * value is ScanQrActivity. On denial each screen shows the same long toast, and types 0 and 1 also
 * count the click in AppStats. On grant, types 0 and 1 count the click, raise the application's
 * adCounter, set pendingAction to 2 and open ScanQrActivity. The scanner screen instead marks the
 * permission as granted and starts its camera preview. The rationale callback continues the
 * request for every type.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppStats;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ConnectWithFriendsNew;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.JoinFriendsRoomActivity;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ScanQrActivity;

public final class CameraPermissionListener implements PermissionListener {
    /**
     * Must match the class of target, since each callback casts target according to this value and
     * throws ClassCastException on a mismatch.
     */
    public final int type;
    public final AppCompatActivity target;

    public CameraPermissionListener(AppCompatActivity owner, int listenerType) {
        this.type = listenerType;
        this.target = owner;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        int listenerType = this.type;
        AppCompatActivity owner = this.target;
        switch (listenerType) {
            case 0: {
                // The tap is counted on the shared AppStats singleton even though the permission
                // was refused.
                AppStats.getInstance().clickCount++;
                Context context = (ConnectWithFriendsNew) owner;
                Toast.makeText(context, context.getString(R.string.camera_permission_is_required_to_scan_qr_codes),
                        Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                AppStats.getInstance().clickCount++;
                Context context = (JoinFriendsRoomActivity) owner;
                Toast.makeText(context, context.getString(R.string.camera_permission_is_required_to_scan_qr_codes),
                        Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                // Unlike types 0 and 1, the scanner screen leaves the click count unchanged on
                // denial.
                Context context = (ScanQrActivity) owner;
                Toast.makeText(context, context.getString(R.string.camera_permission_is_required_to_scan_qr_codes),
                        Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        int listenerType = this.type;
        AppCompatActivity owner = this.target;
        switch (listenerType) {
            case 0: {
                AppStats.getInstance().clickCount++;
                MyApplication mApplication = MyApplication.instance;
                // adCounter is read through intValue and stored back boxed, so each grant through
                // type 0 or 1 raises it by exactly 1.
                mApplication.adCounter = MyApplication.instance.adCounter.intValue() + 1;
                ConnectWithFriendsNew connectWithFriendsNew = (ConnectWithFriendsNew) owner;
                // Stored on the screen before the scanner opens, so the value is already set when
                // control returns to this screen.
                connectWithFriendsNew.pendingAction = 2;
                connectWithFriendsNew.startActivity(new Intent(connectWithFriendsNew, ScanQrActivity.class));
                return;
            }
            case 1: {
                AppStats.getInstance().clickCount++;
                MyApplication mApplication = MyApplication.instance;
                mApplication.adCounter = MyApplication.instance.adCounter.intValue() + 1;
                JoinFriendsRoomActivity joinActivity = (JoinFriendsRoomActivity) owner;
                joinActivity.pendingAction = 2;
                joinActivity.startActivity(new Intent(joinActivity, ScanQrActivity.class));
                return;
            }
            default: {
                ScanQrActivity scanActivity = (ScanQrActivity) owner;
                // The flag is set whether or not the preview is already running, so the screen
                // records the grant in both cases.
                scanActivity.cameraPermissionGranted = true;
                scanner.CodeScanner codeScanner = scanActivity.codeScanner;
                // Start the preview unless it is already running
                if (!codeScanner.previewActive) {
                    codeScanner.startPreview();
                }
                return;
            }
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Every type continues the request without showing any rationale of its own, so Dexter
        // goes straight on with the permission request.
        switch (this.type) {
            case 0:
                token.continuePermissionRequest();
                return;
            case 1:
                token.continuePermissionRequest();
                return;
            default:
                token.continuePermissionRequest();
                return;
        }
    }
}
