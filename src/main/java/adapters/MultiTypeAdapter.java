/*
 * One RecyclerView adapter that serves three different lists, chosen by the viewType fixed at
 * construction: brush colors (BrushColorModel items in ColorHolder rows), sticker image paths
 * (strings loaded with Glide into ConstraintItemViewHolder rows), and languages read from the host
 * LanguageActivity. Because getItemViewType always returns 0, it is the viewType field, not
 * RecyclerView's row type, that picks both the layout in onCreateViewHolder and the binding logic
 * in onBindViewHolder. Selection is kept outside the adapter:
 * MyApplication.instance.selectedColorIndex for colors and LanguageActivity.selectedPosition for
 * languages. Click listeners created during binding update that state and then rebind the list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContainerBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.LanguageNewItemBinding;

import app.callbacks.DrawingEventHandler;
import app.callbacks.LanguageClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.LanguageActivity;

import app.drawing.model.BrushColorModel;
import app.drawing.model.LanguageModel;

import kotlin.random.Random;


import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 selects colors, 1 selects stickers, and any other value selects languages; the language
     * constructor sets it to 2.
     */
    public final int viewType;
    public final Context context;
    /**
     * For types 0 and 1 this is the ArrayList given to the constructor, which the color click
     * listener also reads by position.
     */
    public Object items;
    /**
     * DrawingEventHandler for colors and stickers (a color click casts it to Function1); for
     * languages it is the LanguageActivity that supplies the list, the selection and the layout
     * choice.
     */
    public final Object host;

    @Override
    public final int getItemViewType(int position) {
        // A single row type means RecyclerView pools all holders together, which works because any
        // one adapter instance builds only one kind of holder.
        return 0;
    }

    /**
     * Constructor for colors and stickers; the two branches differ only in the parameter name used
     * in the null-check message, so any viewType other than 1 reports it as brushColorArrayList.
     */
    public MultiTypeAdapter(Context context, ArrayList arrayList, DrawingEventHandler drawingEventHandler, int viewType) {
        this.viewType = viewType;
        if (viewType != 1) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(arrayList, "brushColorArrayList");
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(arrayList, "imageArrayList");
        }
        this.context = context;
        this.items = arrayList;
        this.host = drawingEventHandler;
    }

    /**
     * Language constructor: items stays unset here, and row count and row data come from
     * languageActivity.languageList.
     */
    public MultiTypeAdapter(LanguageActivity languageActivity, Context context) {
        this.viewType = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        this.host = languageActivity;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                // Reads the activity's list on every call, so changes to that list show up after
                // the next notify.
                return ((LanguageActivity) this.host).languageList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.viewType;
        boolean selected = false;
        Object host = this.host;
        switch (viewType) {
            case 0:
                ColorHolder colorHolder = (ColorHolder) holder;
                Intrinsics.checkNotNullParameter(colorHolder, "holder");
                Object item = ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                BrushColorModel brushColorModel = (BrushColorModel) item;
                // A gradient swatch draws its drawable. A solid swatch clears the drawable first,
                // so a recycled holder cannot keep a previous gradient, and then paints its start
                // color as the background.
                if (brushColorModel.isGradient()) {
                    ((ShapeableImageView) colorHolder.binding.image).setImageDrawable(brushColorModel.getGradientDrawable());
                } else {
                    ((ShapeableImageView) colorHolder.binding.image).setImageDrawable(null);
                    ((ShapeableImageView) colorHolder.binding.image).setBackgroundColor(brushColorModel.getStartColor());
                }
                ShapeableImageView shapeableImageView = (ShapeableImageView) colorHolder.binding.overlay;
                MyApplication companion = MyApplication.instance;
                Intrinsics.checkNotNull(companion);
                // The overlay is selected only when this row's position equals the app-wide
                // selected index; every other row is explicitly deselected.
                if (companion.selectedColorIndex == position) {
                    selected = true;
                }
                shapeableImageView.setSelected(selected);
                // A new listener is created on every bind and captures this position, so a
                // recycled holder never keeps an old position.
                colorHolder.itemView.setOnClickListener(new ItemClickListener(position, colorHolder, this));
                return;
            case 1:
                ConstraintItemViewHolder constraintItemViewHolder = (ConstraintItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(constraintItemViewHolder, "holder");
                RequestManager requestManager = Glide.with(this.context);
                Object stickerPath = ((ArrayList) this.items).get(position);
                requestManager.getClass();
                // The list element is loaded as a path or URL string straight into the sticker
                // image.
                requestManager.load((String) stickerPath).into((ShapeableImageView) constraintItemViewHolder.binding.image);
                MyApplication companion2 = MyApplication.instance;
                Intrinsics.checkNotNull(companion2);
                ArrayList arrayList = companion2.colorList;
                Random.Default randomHelper = Random.Default;
                int size = arrayList.size();
                // A background color is drawn at random from MyApplication's colorList on every
                // bind, so the same sticker can change color when it is rebound; Kotlin's
                // nextInt(size) throws IllegalArgumentException when the list is empty.
                Object color = arrayList.get(randomHelper.nextInt(size));
                Intrinsics.checkNotNullExpressionValue(color, "get(...)");
                int intValue = ((Number) color).intValue();
                ((ShapeableImageView) constraintItemViewHolder.binding.image).setBackgroundColor(intValue);
                constraintItemViewHolder.itemView.setOnClickListener(new StickerItemClickListener(this, position));
                return;
            default:
                LanguageHolder languageHolder = (LanguageHolder) holder;
                Intrinsics.checkNotNullParameter(languageHolder, "holder");
                ViewBinding viewBinding = languageHolder.binding;
                Intrinsics.checkNotNullParameter(viewBinding, "binding");
                // Which binding class is present depends on the layout that onCreateViewHolder
                // inflated, based on the host's languageLayoutType.
                boolean isLanguageItem = viewBinding instanceof LanguageItemBinding;
                if (isLanguageItem) {
                    LanguageItemBinding languageItemBinding = (LanguageItemBinding) viewBinding;
                    LanguageActivity languageActivity = (LanguageActivity) host;
                    int image = ((LanguageModel) languageActivity.languageList.get(position)).getImage();
                    languageItemBinding.countryImage.setImageResource(image);
                    final String languageName = ((LanguageModel) languageActivity.languageList.get(position)).getLanguageName();
                    languageItemBinding.nameText.setText(languageName);
                    // Both the check mark and the container are toggled, so that both selector
                    // states follow selectedPosition.
                    if (languageActivity.selectedPosition == position) {
                        languageItemBinding.checkImage.setSelected(true);
                        languageItemBinding.container.setSelected(true);
                    } else {
                        languageItemBinding.checkImage.setSelected(false);
                        languageItemBinding.container.setSelected(false);
                    }
                    // The whole row and the check mark each get their own LanguageClickListener;
                    // the check-mark listener is built with 1 here and with 3 for the new layout.
                    languageHolder.itemView.setOnClickListener(new LanguageClickListener(languageItemBinding, languageActivity, position, this));
                    languageItemBinding.checkImage.setOnClickListener(new LanguageClickListener(languageActivity, position, languageItemBinding, this, 1));
                } else if (viewBinding instanceof LanguageNewItemBinding) {
                    LanguageNewItemBinding languageNewItemBinding = (LanguageNewItemBinding) viewBinding;
                    LanguageActivity languageActivity = (LanguageActivity) host;
                    // The hint GIF shows only on the first row and only while nothing is selected
                    // (selectedPosition -1).
                    languageNewItemBinding.selectGif.setVisibility((languageActivity.selectedPosition == -1 && position == 0) ? View.VISIBLE : View.GONE);
                    ArrayList languageList = languageActivity.languageList;
                    int image = ((LanguageModel) languageList.get(position)).getImage();
                    languageNewItemBinding.countryImage.setImageResource(image);
                    final String languageName = ((LanguageModel) languageList.get(position)).getLanguageName();
                    languageNewItemBinding.nameText.setText(languageName);
                    if (languageActivity.selectedPosition == position) {
                        languageNewItemBinding.checkImage.setSelected(true);
                        languageNewItemBinding.container.setSelected(true);
                    } else {
                        languageNewItemBinding.checkImage.setSelected(false);
                        languageNewItemBinding.container.setSelected(false);
                    }
                    languageHolder.itemView.setOnClickListener(new LanguageClickListener(languageActivity, this, languageNewItemBinding, position));
                    languageNewItemBinding.checkImage.setOnClickListener(new LanguageClickListener(languageActivity, position, languageNewItemBinding, this, 3));
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The layout choice uses the adapter's own viewType; the itemViewType argument is always 0
        // and is ignored.
        final int viewType = this.viewType;
        final Context context = this.context;
        switch (viewType) {
            case 0:
                // Inflated without attaching to the parent, because RecyclerView adds the row view
                // itself.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_rv_colors, viewGroup, false);
                // missingColorId tracks which required view is being looked up, so the exception names the
                // first missing id.
                int missingColorId = R.id.ivColor;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ivColor);
                if (shapeableImageView != null) {
                    missingColorId = R.id.ivColorSelector;
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ivColorSelector);
                    if (shapeableImageView2 != null) {
                        return new ColorHolder(new FrameContainerBinding((FrameLayout) inflate, shapeableImageView, shapeableImageView2, 1));
                    }
                }
                // Reached only when a lookup failed; for example, if ivColor is found but
                // ivColorSelector is not, the message names ivColorSelector.
                String resourceName = inflate.getResources().getResourceName(missingColorId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                View inflate2 = LayoutInflater.from(context).inflate(R.layout.item_rv_stickers, viewGroup, false);
                ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, R.id.ivSticker);
                if (shapeableImageView3 != null) {
                    return new ConstraintItemViewHolder(new ContainerBinding(1, shapeableImageView3, (ConstraintLayout) inflate2));
                }
                String resourceName2 = inflate2.getResources().getResourceName(R.id.ivSticker);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                // A value of exactly "1" selects the layout with the hint GIF; any other value,
                // including null (areEqual handles null), selects the plain layout.
                boolean useNewLayout = Intrinsics.areEqual(((LanguageActivity) this.host).languageLayoutType, "1");
                // missingLanguageId starts at viewCheck because that is the only lookup whose failure does not
                // reassign it.
                int missingLanguageId = R.id.viewCheck;
                if (useNewLayout) {
                    View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_language_new, viewGroup, false);
                    GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(inflate3, R.id.gifSelectLanguage);
                    if (gifImageView != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate3, R.id.ivCountryImage);
                        if (imageView != null) {
                            // The RelativeLayout root is passed twice, once as the root and once
                            // as the container that binding marks as selected.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate3;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvMonthName);
                            if (textView != null) {
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate3, R.id.viewCheck);
                                if (imageView2 != null) {
                                    ViewBinding viewBinding = new LanguageNewItemBinding(relativeLayout, gifImageView, imageView, relativeLayout, textView, imageView2);
                                    this.items = new LanguageHolder(viewBinding);
                                    return new LanguageHolder(viewBinding);
                                }
                            } else {
                                missingLanguageId = R.id.tvMonthName;
                            }
                        } else {
                            missingLanguageId = R.id.ivCountryImage;
                        }
                    } else {
                        missingLanguageId = R.id.gifSelectLanguage;
                    }
                    String resourceName3 = inflate3.getResources().getResourceName(missingLanguageId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                }
                View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_language, viewGroup, false);
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate4, R.id.ivCountryImage);
                if (imageView3 != null) {
                    // The CardView root also serves as the container that binding marks as
                    // selected.
                    CardView cardView = (CardView) inflate4;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvMonthName);
                    if (textView2 != null) {
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate4, R.id.viewCheck);
                        if (imageView4 != null) {
                            ViewBinding viewBinding2 = new LanguageItemBinding(cardView, imageView3, cardView, textView2, imageView4);
                            this.items = new LanguageHolder(viewBinding2);
                            return new LanguageHolder(viewBinding2);
                        }
                    } else {
                        missingLanguageId = R.id.tvMonthName;
                    }
                } else {
                    missingLanguageId = R.id.ivCountryImage;
                }
                // If ivCountryImage is found but tvMonthName is not, missingLanguageId becomes
                // tvMonthName; if both are found and only viewCheck is missing, it keeps its
                // starting value.
                String resourceName4 = inflate4.getResources().getResourceName(missingLanguageId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
    }
}
