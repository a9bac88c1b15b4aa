/*
 * Holds the daily_video_item row's root and five child views, each looked up by id when the
 * binding is built. inflate passes attachToParent straight to the inflater, and when it is true
 * the inflater returns the parent rather than the row. The ids are then searched from that parent.
 * Unlike a checked bind, an id that is absent leaves its field null instead of throwing an error.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding of a daily news row (layout daily_video_item). */
public final class VideoItemBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final TextView indexText;
    @NonNull public final ImageView coverImage;
    @NonNull public final TextView durationText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView descriptionText;

    public VideoItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        indexText = rootView.findViewById(R.id.daily_item_index);
        coverImage = rootView.findViewById(R.id.daily_item_cover);
        durationText = rootView.findViewById(R.id.daily_item_duration);
        nameText = rootView.findViewById(R.id.daily_item_name);
        descriptionText = rootView.findViewById(R.id.daily_item_description);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new VideoItemBinding(inflater.inflate(R.layout.daily_video_item, parent, attachToParent));
    }
}
