// Stand-in for the android-youtube-player library's menu row holder (its default player menu), which the
// DrawingBackgroundAdapter still names in a mode the app never uses. Only the constructor is called.
package menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public MenuItemViewHolder(View itemView) {
        super(itemView);
    }
}
