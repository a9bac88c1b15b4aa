/*
 * Shows a list of drawable resource ids in a RecyclerView. onCreateViewHolder inflates an
 * ImageViewBinding with the stored context and wraps it in a holder, and onBindViewHolder puts the
 * id at that position into the holder's imageView. The item count reads imageIds directly, so
 * changes to that list need the usual adapter notifications before the view reflects them.
 */
package evlenia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    @NeverNull
    public Context context;
    @NeverNull
    public ArrayList<Integer> imageIds;

    public ImageAdapter(@NeverNull Context context, @NeverNull ArrayList<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @NeverNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NeverNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(ImageViewBinding.inflateWithParent(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NeverNull ImageViewHolder holder, int position) {
        // A null entry fails when it is unboxed for setImageResource, and a position outside the
        // list makes ArrayList.get throw.
        Integer imageId=this.imageIds.get(position);
        holder.getBinding2().imageView.setImageResource(imageId);
    }

    @Override
    public int getItemCount() {
        return this.imageIds.size();
    }

    /**
     * Only holders created after this call inflate with the new context; existing holders keep
     * their views.
     */
    public final void setContext(@NeverNull Context context) {
        this.context = context;
    }

    @NeverNull
    public final Context getContext() {
        return context;
    }


    public static final class ImageViewHolder extends BindingViewHolder<ImageViewBinding> {
        @NeverNull
        public ImageViewBinding binding2;


        public ImageViewHolder(@NeverNull ImageViewBinding binding2) {
            super(binding2);
            // setBinding2 later replaces only this field, not the binding handed to the
            // superclass.
            this.binding2 = binding2;
        }

        @NeverNull
        public ImageViewBinding getBinding2() {
            return binding2;
        }


        public void setBinding2(@NeverNull ImageViewBinding binding2) {
            this.binding2 = binding2;
        }

    }

}
