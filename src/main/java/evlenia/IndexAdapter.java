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

public final class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.ViewHolder> {
    @eterosb
    public final ArrayList<IndexItem> items;
    @brorto
    public rwwrerr<? super AlertWeather, n30> listener;
    @eterosb
    public Context context;
    @eterosb
    public final SimpleDateFormat dateFormat;

    public IndexAdapter(@eterosb Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.dateFormat = new SimpleDateFormat("MMM d, yyyy HH:mm");
    }

    @Override
    @SuppressLint({"", "SimpleDateFormat"})
    public void onBindViewHolder(@eterosb ViewHolder holder, int position) {
        ItemIndexBinding binding = holder.getBinding4();
        IndexItem item = this.items.get(position);
        binding.categoryText.setText(item.getCategory());
        binding.nameText.setText(item.getName());
        binding.bodyText.setText(item.getText());
        TextView categoryView = binding.categoryText;
        Integer id = item.getId();
        Double value = item.getValue();
        int level = RangeClassifier.INSTANCE.classifyByCode(id != null ? id.intValue() : 0, value != null ? value.doubleValue() : 0.0);
        categoryView.setBackgroundResource(this.getLevelResource(level));
    }

    @Override
    @eterosb
    public ViewHolder onCreateViewHolder(@eterosb ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ItemIndexBinding binding = ItemIndexBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    public final void setItems(@eterosb List<IndexItem> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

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

    public final void setContext(@eterosb Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @eterosb
    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public final void setListener(@brorto rwwrerr<? super AlertWeather, n30> listener) {
        this.listener = listener;
    }

    @brorto
    public final rwwrerr<AlertWeather, n30> getListener() {
        return (rwwrerr<AlertWeather, n30>) this.listener;
    }

    @eterosb
    public final Context getContext() {
        return this.context;
    }

    public static final class ViewHolder extends BindingViewHolder<ItemIndexBinding> {
        @eterosb
        public ItemIndexBinding binding4;

        @eterosb
        public final ItemIndexBinding getBinding4() {
            return this.binding4;
        }

        public final void setBinding4(@eterosb ItemIndexBinding binding) {
            this.binding4 = binding;
        }

        public ViewHolder(@eterosb ItemIndexBinding binding) {
            super(binding);
            this.binding4 = binding;
        }
    }
}
