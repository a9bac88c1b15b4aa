/*
 * onCreateViewHolder inflates layoutId into an EngineHolder, which looks up its icon and name
 * views once. onBindViewHolder fills those views from the engine at the given position. It also
 * marks the item selected when that engine's URL equals BrowserConfig.KEY_NINE.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;
import com.peltalio.browser.model.SEEntity;

import java.util.List;

/**
 * Lists the search engines, each with its icon and name, in the given item layout.
 */
public final class EngineAdapter extends RecyclerView.Adapter<EngineAdapter.EngineHolder> {
    public final int layoutId;
    public final List<SEEntity> engines;

    public EngineAdapter(int layoutId, List<SEEntity> engines) {
        this.layoutId = layoutId;
        this.engines = engines;
    }

    @NonNull
    @Override
    public EngineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still lets the item root's layout params apply.
        return new EngineHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EngineHolder holder, int position) {
        SEEntity engine = engines.get(position);
        holder.icon.setImageResource(engine.getEngineIcon());
        holder.name.setText(engine.getEngineName());
        // Selection is set on every bind, true or false, because holders are reused. Otherwise a
        // recycled item would keep its old state. TextUtils.equals counts two nulls as equal.
        holder.itemView.setSelected(android.text.TextUtils.equals(engine.getEngineUrl(), BrowserConfig.KEY_NINE));
    }

    @Override
    public int getItemCount() {
        // The count follows engines.size() directly, so changes to the list need a notify call
        // before the view redraws.
        return engines.size();
    }

    public static final class EngineHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public EngineHolder(@NonNull View itemView) {
            super(itemView);
            // The views are found once per holder. The inflated layout must contain engine_icon
            // and engine_name, or these fields are null and binding fails.
            icon = itemView.findViewById(R.id.engine_icon);
            name = itemView.findViewById(R.id.engine_name);
        }
    }
}
