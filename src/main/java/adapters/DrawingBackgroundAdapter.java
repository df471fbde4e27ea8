/*
 * Supplies RecyclerView rows in one of two modes fixed at construction: drawing backgrounds with a
 * selection marker, or menu rows. The viewType field, not RecyclerView's view-type argument, picks
 * both the layout in onCreateViewHolder and the binding logic in onBindViewHolder, so the two
 * methods must agree on it. In background mode, position 0 is a solid default-color tile and each
 * later position loads its item string through Glide. The selected tile is the one matching
 * MyApplication.instance.lastRoomCode, and tapping a row hands its position, the adapter and the
 * holder to ItemClickListener.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventLogger;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import app.ui.binding.ConstraintItemBinding;

import androidx.viewbinding.ViewBindings;
import menu.MenuItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DrawingBackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in, not copied; in background mode items after position 0 are cast to String
     * for loading, and every position is compared with lastRoomCode.
     */
    public final List items;

    /**
     * 0 means background mode and 1 means menu mode; only the constructors set it.
     */
    public final int viewType;
    public final Context context;
    public DrawingBackgroundAdapter(Context context, ArrayList arrayList) {
        this.viewType = 0;
        this.context = context;
        this.items =arrayList;
    }

    /**
     * The int argument is ignored; choosing this overload is what selects menu mode (viewType 1).
     */
    public DrawingBackgroundAdapter(Context context, ArrayList items, int i) {
       this.context = context;
        this.items = items;
        this.viewType=1;

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is never consulted because getItemViewType is not overridden
        // here, so the field alone decides the layout.
        int i = this.viewType;
        switch(i) {
            case 0:
                // Each required child is looked up in turn and id keeps the one just tried, so
                // when a lookup returns null the exception below names exactly that view.
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_rv_drawing_background, parent, false);
                int id = R.id.ivDrawingBackground;
                ShapeableImageView bgContainer = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (bgContainer != null) {
                    id = R.id.ivDrawingBackgroundSelector;
                    ShapeableImageView ivDrawingBackgroundSelector = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (ivDrawingBackgroundSelector != null) {
                        id = R.id.ivDrawingDefaultBackground;
                        ShapeableImageView ivDrawingDefaultBackground = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (ivDrawingDefaultBackground != null) {
                            id = R.id.relativeLayout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = R.id.tvDefault;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    ConstraintItemBinding binding = new ConstraintItemBinding((ConstraintLayout) view, bgContainer, ivDrawingBackgroundSelector, ivDrawingDefaultBackground,relativeLayout,textView);
                                    ConstraintHolder holder = new ConstraintHolder(binding);
                                    return holder;
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup; getResourceName turns the numeric id into
                // its resource name for the message.
                i = id;
                String missingId = "Missing required view with ID: "
                        + view.getResources().getResourceName(i);
                throw new NullPointerException(missingId);

            default:
                View view12 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ayp_menu_item, parent, false);
                return new MenuItemViewHolder(view12);
        }


    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int index = this.viewType;
        switch(index) {
            case 0:
                ConstraintHolder holders = (ConstraintHolder)holder;
                ConstraintItemBinding itemBinding = holders.binding;
                // Position 0 never reads an image from items: it shows the bg_default color with
                // the default label and hides the regular image view.
                if (position == 0) {
                    itemBinding.tvDefault.setVisibility(View.VISIBLE);
                    ShapeableImageView container = itemBinding.ivDrawingDefaultBackground;
                    int color = this.context.getResources().getColor(R.color.bg_default, this.context.getTheme());
                    container.setImageDrawable(new ColorDrawable(color));
                    container.setVisibility(View.VISIBLE);
                    itemBinding.ivDrawingBackground.setVisibility(View.GONE);
                } else {
                    // Every visibility is set in both branches because holders are recycled, and a
                    // reused holder would otherwise keep the default tile's views from an earlier
                    // position.
                    ShapeableImageView image = itemBinding.ivDrawingBackground;


                    image.setVisibility(View.VISIBLE);
                    itemBinding.ivDrawingDefaultBackground.setVisibility(View.GONE);
                    itemBinding.tvDefault.setVisibility(View.GONE);

                    // A non-String element at this position would make the cast throw
                    // ClassCastException.
                    Glide.with(this.context).load((String) items.get(position)).into(image);
                }


                // Example: with lastRoomCode "default", position 0 is marked and later positions
                // compare "default" with their own item; with lastRoomCode equal to items.get(3),
                // only position 3 is marked.
                if (Objects.equals(MyApplication.instance.lastRoomCode, "default") && position == 0) {
                    itemBinding.ivDrawingBackgroundSelector.setSelected(true);

                } else {
                    Log.e("DrawingBackgroundAdapter", "onBindViewHolder -> " + MyApplication.instance.lastRoomCode);
                    Log.e("DrawingBackgroundAdapter", "onBindViewHolder -> " + items.get(position));
                    Log.e("DrawingBackgroundAdapter", "onBindViewHolder -> " + Objects.equals(MyApplication.instance.lastRoomCode, items.get(position)));
                    // setSelected runs on every bind, true or false, so a recycled holder drops a
                    // stale marker.
                    itemBinding.ivDrawingBackgroundSelector.setSelected(Objects.equals(MyApplication.instance.lastRoomCode, items.get(position)));
                }

                // A new listener is made on each bind so it captures the current position; the
                // trailing 1 is passed to ItemClickListener unchanged.
                holders.itemView.setOnClickListener(new ItemClickListener(position, this, holders, 1));
                break;

            default:
                EventLogger.unexpectedValue(this.items.get(position));
                throw null;
        }

    }

    @Override
    public final int getItemCount() {
        // Both modes count every list element, so in background mode items.get(0) fills the slot
        // drawn as the default tile.
        int index = this.viewType;
        switch(index) {
            case 0:
                return this.items.size();

            default:
                return this.items.size();
        }
    }


}
