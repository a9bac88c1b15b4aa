/*
 * Shows recommendation entities in a RecyclerView: each row is inflated from one layout, the view
 * holder looks up its image and title views once, and binding loads the entity's image through
 * ImageLoader2 and sets its name as the title.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;
import com.peltalio.browser.model.RecommendsEntity;

import java.util.List;

public class RecommendsAdapter extends RecyclerView.Adapter<RecommendsAdapter.RecommendsViewHolder> {

    /**
     * The list is stored as given, so later changes by the caller appear only after the adapter is
     * notified.
     */
    public List<RecommendsEntity> recommends;

    public RecommendsAdapter(List<RecommendsEntity> mList) {
        recommends = mList;
    }


    @NonNull
    @Override
    public RecommendsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gl, parent, false);
        return new RecommendsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendsViewHolder holder, int position) {

        ImageLoader2.load(holder.itemView.getContext(), recommends.get(position).getImage(), holder.image, R.drawable.n8, 0);
        // Each bind reads the entity at that position from the current list, so recycled rows
        // always show the entry for their new position.
        holder.title.setText(recommends.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    public class RecommendsViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public AppCompatTextView title;

        public RecommendsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looking the views up once here spares findViewById on every bind.
            image = itemView.findViewById(R.id.q9);
            title = itemView.findViewById(R.id.aat);
        }
    }
}
