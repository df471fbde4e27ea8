/*
 * Holds the views of one language row, so an adapter can fill and style them without looking them
 * up again. The constructor only stores what the caller found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for row_item_language: the CardView root is also the selectable container.
 */
public final class LanguageItemBinding implements ViewBinding {
    @NonNull public final CardView root;
    @NonNull public final ImageView countryImage;
    @NonNull public final CardView container;
    @NonNull public final TextView nameText;
    @NonNull public final ImageView checkImage;

    public LanguageItemBinding(@NonNull CardView root, @NonNull ImageView countryImage, @NonNull CardView container, @NonNull TextView nameText, @NonNull ImageView checkImage) {
        this.root = root;
        this.countryImage = countryImage;
        this.container = container;
        this.nameText = nameText;
        this.checkImage = checkImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
