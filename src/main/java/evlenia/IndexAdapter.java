/*
 * RecyclerView adapter that shows index items with category, name and text, and colours the
 * category label by level. setItems replaces the whole backing list and rebinds every row.
 * onBindViewHolder classifies each item's id and value through RangeClassifier and maps levels 1
 * to 4 to their own backgrounds, with any other level getting a default.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.weather.model.AlertWeather;
import com.garralia.weather.model.IndexItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.ViewHolder> {
    @NotNull
    public final ArrayList<IndexItem> items;
    @Nullable
    public Function1<? super AlertWeather, Unit> listener;
    @NotNull
    public Context context;
    /**
     * Abbreviated month, day, year and 24-hour time in the default locale.
     */
    @NotNull
    public final SimpleDateFormat dateFormat;

    public IndexAdapter(@NotNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.dateFormat = new SimpleDateFormat("MMM d, yyyy HH:mm");
    }

    @Override
    @SuppressLint({"", "SimpleDateFormat"})
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        ItemIndexBinding binding = holder.getBinding4();
        IndexItem item = this.items.get(position);
        binding.categoryText.setText(item.getCategory());
        binding.nameText.setText(item.getName());
        binding.bodyText.setText(item.getText());
        TextView categoryView = binding.categoryText;
        Integer id = item.getId();
        Double value = item.getValue();
        // A missing id or value falls back to 0 or 0.0 before classification.
        int level = RangeClassifier.INSTANCE.classifyByCode(id != null ? id.intValue() : 0, value != null ? value.doubleValue() : 0.0);
        categoryView.setBackgroundResource(this.getLevelResource(level));
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ItemIndexBinding binding = ItemIndexBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    public final void setItems(@NotNull List<IndexItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Rebinds every row, since no per-item change is computed.
        this.notifyDataSetChanged();
    }

    /**
     * Example: level 3 gives the level3 drawable, while 0 or 5 falls through to levelDefault.
     */
    public final int getLevelResource(int level) {
        int resId;
        switch (level) {
            case 1:
                resId = ResourceIds2.DrawableIds.level1;
                break;
            case 2:
                resId = ResourceIds2.DrawableIds.level2;
                break;
            case 3:
                resId = ResourceIds2.DrawableIds.level3;
                break;
            case 4:
                resId = ResourceIds2.DrawableIds.level4;
                break;
            default:
                resId = ResourceIds2.DrawableIds.levelDefault;
        }

        return resId;
    }

    public final void setContext(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NotNull
    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public final void setListener(@Nullable Function1<? super AlertWeather, Unit> listener) {
        this.listener = listener;
    }

    @Nullable
    public final Function1<AlertWeather, Unit> getListener() {
        // Unchecked cast from the wildcard type the field was stored with.
        return (Function1<AlertWeather, Unit>) this.listener;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    /**
     * Keeps the binding typed as ItemIndexBinding so onBindViewHolder can reach its views
     * directly.
     */
    public static final class ViewHolder extends BindingViewHolder<ItemIndexBinding> {
        @NotNull
        public ItemIndexBinding binding4;

        @NotNull
        public final ItemIndexBinding getBinding4() {
            return this.binding4;
        }

        public final void setBinding4(@NotNull ItemIndexBinding binding) {
            this.binding4 = binding;
        }

        public ViewHolder(@NotNull ItemIndexBinding binding) {
            super(binding);
            this.binding4 = binding;
        }
    }
}
