/*
 * Click listener for a language row. Whichever constructor built it, onClick selects the stored
 * position on LanguageActivity and then refreshes the whole adapter, so every row redraws its
 * selected state.
 */
package app.callbacks;

import android.view.View;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.LanguageActivity;

import adapters.MultiTypeAdapter;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.LanguageNewItemBinding;

/**
 * Tap on a language row or on its check icon. mode 0/1 are the row and the check icon of the card
 * layout, 2/3 the same of the newer layout; all of them select the tapped language.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final LanguageActivity activity;
    public final int position;
    public final MultiTypeAdapter adapter;
    public final Object binding;

    /**
     * Short form for the row tap of the card layout (mode 0). The check-icon tap is built with the
     * five-argument constructor.
     */
    public LanguageClickListener(LanguageItemBinding binding, LanguageActivity activity, int position, MultiTypeAdapter adapter) {
        this(activity, position, binding, adapter, 0);
    }

    public LanguageClickListener(LanguageActivity activity, int position, LanguageItemBinding binding, MultiTypeAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Short form for the row tap of the newer layout (mode 2).
     */
    public LanguageClickListener(LanguageActivity activity, MultiTypeAdapter adapter, LanguageNewItemBinding binding, int position) {
        this(activity, position, binding, adapter, 2);
    }

    public LanguageClickListener(LanguageActivity activity, int position, LanguageNewItemBinding binding, MultiTypeAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Selection uses the position captured when the listener was built, so a listener must be
        // rebuilt when its row is rebound to another position.
        activity.selectLanguage(position);
        // notifyDataSetChanged rebinds every row, which clears the old selection mark and shows
        // the new one.
        adapter.notifyDataSetChanged();
    }
}
