package tutorial;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import binding.StickerViewPosition;

import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity;

import insets.SystemInsetsReader;

import java.util.WeakHashMap;

import viewcompat.RootInsets;
import viewcompat.ViewCompatHelper;

/**
 * The insets are always returned unchanged, so this listener does not consume them.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final OnBordingActivity activity;

    public InsetsListener(OnBordingActivity onBordingActivity) {
        this.activity = onBordingActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int sdkInt = Build.VERSION.SDK_INT;
        OnBordingActivity onBordingActivity = this.activity;
        // From API 30 the values are read through SystemInsetsReader.
        if (sdkInt >= 30) {
            com.google.android.gms.internal.ads.e_2.k(SystemInsetsReader.read(windowInsets));
        } else {
            // Below API 30 the top of the system-bar insets is read from the sticker root's
            // insets. The bottom of the navigation-bar insets is read in the next block.
            StickerViewPosition stickerViewPosition = onBordingActivity.stickerViewPosition;
            int mode = stickerViewPosition.mode;
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            // 7: system bars
            int top = RootInsets.of(stickerViewPosition.root).impl.getInsets(7).top;
        }
        if (sdkInt < 30) {
            StickerViewPosition stickerViewPosition2 = onBordingActivity.stickerViewPosition;
            int mode2 = stickerViewPosition2.mode;
            WeakHashMap viewMap2 = ViewCompatHelper.viewMap;
            // 2: navigation bars
            int bottom = RootInsets.of(stickerViewPosition2.root).impl.getInsets(2).bottom;
        }
        return windowInsets;
    }
}
