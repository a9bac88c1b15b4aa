/*
 * RecyclerView adapter for weather index entries, each a title from a string array paired with a
 * drawable icon. The constructor builds the item list once. onCreateViewHolder inflates an
 * IconItemBinding, and onBindViewHolder fills it. Binding also attaches a click listener that
 * ignores repeat clicks on the same view within 800 ms and reports the item's position to
 * itemClickListener when one is set.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * 天气指数图标适配器
 *
 */
@SourceDebugExtension("SMAP\nWeatherIndexIconAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WeatherIndexIconAdapter.kt\ncom/browser/weather/ui/adapter/WeatherIndexIconAdapter\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,44:1\n65#2,9:45\n*S KotlinDebug\n*F\n+ 1 WeatherIndexIconAdapter.kt\ncom/browser/weather/ui/adapter/WeatherIndexIconAdapter\n*L\n37#1:45,9\n*E\n")
public final class WeatherIndexIconAdapter extends RecyclerView.Adapter<WeatherIndexIconAdapter.IconViewHolder> {

    /**
     * Filled only in the constructor; its size equals the number of titles and fixes getItemCount.
     */
    @NonNullValue
    public final ArrayList<Pair<String, Integer>> items;
    @NonNullValue public Context context;
    @NullableValue public OneArgFunction<? super Integer, UnitValue> itemClickListener;

    public WeatherIndexIconAdapter(@NonNullValue Context context) {
        this.context = context;
        items = new ArrayList<>();
        String[] titles = this.context.getResources().getStringArray(R.array.weather_index_titles);
        // There are only six icons, and the loop indexes them by title position: more than six
        // titles throws IndexOutOfBoundsException, while fewer leave icons unused.
        Integer[] icons = new Integer[6];
        icons[0] = R.drawable.weather_index_icon_1;
        icons[1] = R.drawable.weather_index_icon_2;
        icons[2] = R.drawable.weather_index_icon_3;
        icons[3] = R.drawable.weather_index_icon_4;
        icons[4] = R.drawable.weather_index_icon_5;
        icons[5] = R.drawable.weather_index_icon_6;
        ArrayList<Integer> iconList = ListUtils.toArrayList(icons);
        // pair each title with the icon at the same position
        for (int i = 0; i < titles.length; i++) {
            items.add(new Pair<>(titles[i], iconList.get(i)));
        }
    }

    @NonNullValue
    public final Context getContext() {
        return context;
    }

    public final void setContext(@NonNullValue Context context) {
        // Only later inflation uses the new context; titles already read from the old one stay as
        // they are.
        this.context = context;
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(@NonNullValue WeatherIndexIconAdapter.IconViewHolder holder, int position) {
        IconItemBinding binding = holder.getBinding5();
        Pair<String, Integer> item = items.get(position);
        binding.titleText.setText(item.getFirst());
        // The stored Integer is unboxed to the drawable resource id.
        binding.iconImage.setImageResource(((Number) item.getSecond()).intValue());
        View root = binding.getRoot();
        // A new listener is made on every bind and captures the position at bind time.
        root.setOnClickListener(new SingleClickListener(root, 800L, this, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNullValue
    public WeatherIndexIconAdapter.IconViewHolder onCreateViewHolder(@NonNullValue ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new WeatherIndexIconAdapter.IconViewHolder(IconItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    public final void setItemClickListener(@NullableValue OneArgFunction<? super Integer, UnitValue> listener) {
        itemClickListener = listener;
    }

    @NullableValue
    public final OneArgFunction<Integer, UnitValue> getItemClickListener() {
        return (OneArgFunction<Integer, UnitValue>) itemClickListener;
    }

    @SourceDebugExtension("SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 WeatherIndexIconAdapter.kt\ncom/browser/weather/ui/adapter/WeatherIndexIconAdapter\n*L\n1#1,286:1\n37#2:287\n*E\n")
    public static final class SingleClickListener implements View.OnClickListener {

        public final WeatherIndexIconAdapter adapter;
        public final long delayMillis;
        public final int position;
        public final View view;

        @Override
        public final void onClick(View it) {
            // The last click time is stored per view, so the debounce window is separate for each
            // item root.
            long nowTime = System.currentTimeMillis();
            long diff = nowTime - CommonExtKt.getLastClickTime(view);
            // Example: a last click at 1000 ms and a new one at 1500 gives 500, which is not above
            // 800, so it is ignored; at 1900 it gives 900 and passes. Checkable views skip this
            // check.
            if (diff > delayMillis || view instanceof Checkable) {
                // Only accepted clicks update the timestamp, so ignored clicks do not extend the
                // window.
                CommonExtKt.setLastClickTime(view, nowTime);
                // the item root is expected to be a LinearLayout
                LinearLayout layout = (LinearLayout) view;
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                OneArgFunction<Integer, UnitValue> listener = adapter.getItemClickListener();
                if (listener != null) {
                    listener.invoke(position);
                }
            }

        }

        public SingleClickListener(View view, long delayMillis, WeatherIndexIconAdapter adapter, int position) {
            this.view = view;
            this.delayMillis = delayMillis;
            this.adapter = adapter;
            this.position = position;
        }
    }

    public static final class IconViewHolder extends BindingViewHolder<IconItemBinding> {
        /**
         * The same binding is also handed to the base holder; setBinding5 replaces only this
         * field.
         */
        @NonNullValue public IconItemBinding binding5;

        public IconViewHolder(@NonNullValue IconItemBinding binding) {
            super(binding);
            binding5 = binding;
        }

        @NonNullValue
        public final IconItemBinding getBinding5() {
            return binding5;
        }

        public final void setBinding5(@NonNullValue IconItemBinding binding) {
            binding5 = binding;
        }
    }
}
