package evlenia;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter of items of type T shown in holders of type VH (LayoutAdapter's base). */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
