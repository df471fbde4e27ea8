/*
 * Keeps a reference to a ScanQrActivity in a final field set once at construction.
 */
package app.callbacks;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.ScanQrActivity;

public final class ScanQrHolder {

    public final ScanQrActivity activity;

    public ScanQrHolder(ScanQrActivity scanQrActivity) {
        this.activity = scanQrActivity;
    }
}
