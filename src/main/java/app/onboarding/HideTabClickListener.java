/*
 * Handles a tap that hides the sticker panel of the DrawTogetherActivity held in StickerFragment's
 * static field, after adding one to AppStats' shared click count; when that field is null, only
 * the count changes.
 */
package app.onboarding;

import android.view.View;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;

import app.ads.AppStats;
import app.ui.binding.DrawTogetherBinding;

public final class HideTabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DrawTogetherActivity activity = StickerFragment.drawTogetherActivity;
        AppStats.getInstance().clickCount++;
        DrawTogetherActivity drawTogetherActivity = StickerFragment.drawTogetherActivity;
        if (drawTogetherActivity != null) {
            DrawTogetherBinding binding = drawTogetherActivity.binding;
            binding.stickerPanel.setVisibility(View.GONE);
        }
    }
}
