/*
 * Handles a tap on a sticker in DrawTogetherActivity by counting the click and asking the
 * application to remove the sticker named by stickerTag. It passes a DrawTogetherAction whose code
 * is 2 for type 0 and 3 for any other type.
 */
package app.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import app.ads.AppStats;

public final class StickerClickListener implements View.OnClickListener {
    public final int type;
    public final DrawTogetherActivity activity;
    /**
     * Identifies which sticker MyApplication.removeSticker acts on.
     */
    public final String stickerTag;

    public StickerClickListener(String stickerTag, DrawTogetherActivity drawTogetherActivity, int type) {
        this.type = type;
        this.stickerTag = stickerTag;
        this.activity = drawTogetherActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AppStats.getInstance().clickCount++;
                MyApplication myApplication = MyApplication.instance;
                // checkNotNull throws NullPointerException when the application instance is not
                // set, so no removal is attempted then.
                Intrinsics.checkNotNull(myApplication);
                myApplication.removeSticker(this.stickerTag, new DrawTogetherAction(this.activity, 2));
                return;
            }
            default: {
                AppStats.getInstance().clickCount++;
                MyApplication myApplication = MyApplication.instance;
                Intrinsics.checkNotNull(myApplication);
                myApplication.removeSticker(this.stickerTag, new DrawTogetherAction(this.activity, 3));
                return;
            }
        }
    }
}
