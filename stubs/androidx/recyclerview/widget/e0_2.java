// Stand-in: minified name of androidx.recyclerview.widget.RecyclerView.Adapter (with view holders of the minified
// RecyclerView.ViewHolder, e1_2); it adds nothing to RecyclerView.Adapter.
package androidx.recyclerview.widget;

public abstract class e0_2 extends RecyclerView.Adapter<e1_2> {
}
