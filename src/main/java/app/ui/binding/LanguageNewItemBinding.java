/*
 * Holds the views of one row of the newer language list, including the animated hint, so an
 * adapter can update them directly. It only stores references and never inflates or searches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_item_language_new: the RelativeLayout root is also the selectable container;
 * selectGif is the "tap here" hint shown on the first row until a language is chosen.
 */
public final class LanguageNewItemBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final GifImageView selectGif;
    @NonNull public final ImageView countryImage;
    @NonNull public final RelativeLayout container;
    @NonNull public final TextView nameText;
    @NonNull public final ImageView checkImage;

    /**
     * Arguments are stored as given. Since root and container are both RelativeLayout, one view
     * can be passed for both.
     */
    public LanguageNewItemBinding(@NonNull RelativeLayout root, @NonNull GifImageView selectGif, @NonNull ImageView countryImage, @NonNull RelativeLayout container, @NonNull TextView nameText, @NonNull ImageView checkImage) {
        this.root = root;
        this.selectGif = selectGif;
        this.countryImage = countryImage;
        this.container = container;
        this.nameText = nameText;
        this.checkImage = checkImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returned as View to meet the ViewBinding contract, so generic adapter code can attach
        // the row.
        return root;
    }
}
