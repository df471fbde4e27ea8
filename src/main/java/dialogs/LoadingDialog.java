/*
 * A plain dialog that inflates the loading-ad layout when it is first created; because it is not
 * cancelable, back presses and outside touches leave it up until code dismisses it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

/** The non-cancelable "loading ad" dialog shown just before a full-screen ad. */
public final class LoadingDialog extends Dialog {
    public final int kind;

    public LoadingDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_ad);
    }
}
