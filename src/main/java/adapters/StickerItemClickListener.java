/*
 * A click listener for one adapter row: on a tap it looks up the element at its stored position in
 * the adapter's items and passes it to the adapter's host, called as a Kotlin Function1.
 */
package adapters;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * On a tap, passes the element at the captured position to the adapter's host. The host must
 * implement Function1 and items must be an ArrayList, or the casts throw.
 */
public final class StickerItemClickListener implements View.OnClickListener {
    public final int position;
    public final MultiTypeAdapter adapter;

    /**
     * The second argument is the position in the adapter's items.
     */
    public StickerItemClickListener(MultiTypeAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;

    }

    @Override
    public final void onClick(View it) {
        // The position is fixed when the listener is made, so the element passed is whatever sits
        // at that index at tap time.
        MultiTypeAdapter adapter = this.adapter;
        ((Function1) adapter.host).invoke(((ArrayList) adapter.items).get(this.position));
    }
}
