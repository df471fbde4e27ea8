/*
 * Click handler used by three kinds of list row, selected by mode: brush-color swatches,
 * background images and expandable how-to-use rows. Each click writes the new selection or
 * expanded row into the shared MyApplication.instance, marks the clicked view right away, and then
 * calls notifyDataSetChanged so that every row rebinds from that shared state. The holder and
 * owner fields are plain Objects whose concrete types depend on mode, and the casts in onClick
 * assume those pairings.
 */
package adapters;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ui.binding.OnboardingBinding;

import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 is a color swatch, 1 is a background image, and any other value is a how-to-use row.
     */
    public final int mode;
    /**
     * For mode 1 the adapter is stored here and the row holder is stored in owner; for the other
     * modes it is the reverse.
     */
    public final Object holder;
    public final int position;
    public final Object owner;

    /**
     * Constructor used by MultiTypeAdapter when it binds color rows; it fixes the mode at 0.
     */
    public ItemClickListener(int position, ColorHolder holder, MultiTypeAdapter owner) {
        this.mode = 0;
        this.position = position;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        int position = this.position;
        Object owner = this.owner;
        Object holder = this.holder;
        switch (mode) {
            case 0:
                ColorHolder colorHolder = (ColorHolder) holder;
                MultiTypeAdapter colorAdapter = (MultiTypeAdapter) owner;
                Intrinsics.checkNotNullParameter(colorHolder, "$holder");
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                MyApplication companion = MyApplication.instance;
                Intrinsics.checkNotNull(companion);
                // MultiTypeAdapter.onBindViewHolder compares each row's position with this index,
                // so after the rebind only the clicked swatch keeps its overlay selected.
                companion.selectedColorIndex = position;
                ((ShapeableImageView) colorHolder.binding.overlay).setSelected(true);
                // The adapter's host must implement Function1; it is called with the
                // BrushColorModel at the clicked position.
                Function1 itemCallback = (Function1) colorAdapter.host;
                Object color = ((ArrayList) colorAdapter.items).get(position);
                Intrinsics.checkNotNullExpressionValue(color, "get(...)");
                itemCallback.invoke(color);
                colorAdapter.notifyDataSetChanged();
                return;
            case 1:
                DrawingBackgroundAdapter backgroundAdapter = (DrawingBackgroundAdapter) holder;
                ConstraintHolder backgroundHolder = (ConstraintHolder) owner;
                Intrinsics.checkNotNullParameter(backgroundAdapter, "this$0");
                Intrinsics.checkNotNullParameter(backgroundHolder, "$holder");
                MyApplication companion2 = MyApplication.instance;
                Intrinsics.checkNotNull(companion2);
                Object background = ((ArrayList) backgroundAdapter.items).get(position);
                Intrinsics.checkNotNullExpressionValue(background, "get(...)");
                // The clicked background entry must be a String, and it becomes the app-wide
                // lastRoomCode.
                companion2.lastRoomCode = (String) background;
                ((ShapeableImageView) backgroundHolder.binding.selectorImage).setSelected(true);
                backgroundAdapter.notifyDataSetChanged();
                return;
            default:
                HowToUseViewHolder rowHolder = (HowToUseViewHolder) holder;
                HowToUseAdapter howToUseAdapter = (HowToUseAdapter) owner;
                Intrinsics.checkNotNullParameter(rowHolder, "$holder");
                Intrinsics.checkNotNullParameter(howToUseAdapter, "this$0");
                OnboardingBinding onboardingBinding = rowHolder.binding;
                // Clicking an open row collapses it, and clicking a closed row opens it.
                if (onboardingBinding.detailsLayout.getVisibility() == View.VISIBLE) {
                    onboardingBinding.detailsLayout.setVisibility(View.GONE);
                    onboardingBinding.arrowImage.setImageResource(R.drawable.ic_arrow_down);
                    MyApplication companion3 = MyApplication.instance;
                    Intrinsics.checkNotNull(companion3);
                    // -1 records that no row is expanded.
                    companion3.expandedHowToUseRow = -1;
                } else {
                    Bundle bundle = new Bundle();
                    // Positions start at 0, so a click on the first row logs option 1.
                    bundle.putString("how_to_use_option", "option " + (position + 1));
                    MyApplication companion4 = MyApplication.instance;
                    Intrinsics.checkNotNull(companion4);
                    companion4.logFirebaseEvent(bundle, "how_to_use_view");
                    Log.e("HowToUseAdapter", "onBindViewHolder --> how_to_use_view --> " + bundle);
                    MyApplication companion5 = MyApplication.instance;
                    Intrinsics.checkNotNull(companion5);
                    companion5.expandedHowToUseRow = position;
                    onboardingBinding.detailsLayout.setVisibility(View.VISIBLE);
                    onboardingBinding.arrowImage.setImageResource(R.drawable.ic_arrow_up);
                }
                // Rebinding every row lets the whole list reflect the new expanded state, not just
                // the clicked row.
                howToUseAdapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * General constructor; note the argument order is position, holder, owner, mode, and that mode
     * 1 expects the adapter as holder and the row holder as owner.
     */
    public ItemClickListener(int position, Object holder, Object owner, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.owner = owner;
    }
}
