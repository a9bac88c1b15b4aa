/*
 * A full-screen fragment that shows open browser tabs as a horizontally scrolling card list, with
 * buttons to add a tab, close the focused one or close all of them. The host passes in the tabs,
 * the start position and a TabCallback before the view is created. initViews then wires the
 * buttons and gives TabAdapter the fragment's own list. Scrolling updates currentPosition, and
 * removeCurrentItem edits the shared list, tells the adapters and reports the removed index to the
 * host. Selection, adding and closing every tab are left to the host through the callback.
 */
package com.peltalio.browser.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;
import com.peltalio.browser.model.WebsiteInfo;
import com.peltalio.browser.view.discretescrollview.DiscreteScrollView;

import evlenia.DensityUtils;
import evlenia.StringDecoder;
import evlenia.TabSwitcherBinding;

import java.util.ArrayList;
import java.util.List;

public class TabSwitcherFragment extends Fragment {

    public static final boolean DEBUG_MODE;
    public static final String CONFIG_VALUE;
    public static final String TAG;
    /**
     * Assigned in onCreateView; it is null before the view exists.
     */
    public TabSwitcherBinding binding;
    public TabAdapter tabAdapter;
    /**
     * The fragment's own copy; TabAdapter is given this same instance, so removing from it here
     * changes what the adapter shows.
     */
    public List<WebsiteInfo> websiteList;
    public TabCallback tabCallback;
    public PreviewAdapter previewAdapter;

    /**
     * Index of the centred tab. The host sets it before the view exists, a finished scroll updates
     * it, and both close actions remove the tab at this index.
     */
    public int currentPosition;

    public boolean isScrollLocked = false;
    public boolean isAnimating = false;

    public interface TabCallback {
        void onItemSelected(int position);

        void onItemRemoved(int position);

        void onAddClick();

        void onCloseAll();
    }

    /**
     * The list starts empty, so a fragment shown without setWebsiteList displays no tabs and a
     * count of 0.
     */
    public TabSwitcherFragment() {
        websiteList = new ArrayList<>();
    }

    public static TabSwitcherFragment newInstance() {
        return new TabSwitcherFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle bundle) {
        binding = TabSwitcherBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    /**
     * Copies the entries, so later changes to the caller's list do not appear here. Call this
     * before the view is created, because initViews reads the list only once for the count and the
     * adapter.
     */
    public void setWebsiteList(List<WebsiteInfo> webPageInfoList) {
        websiteList.clear();
        websiteList.addAll(webPageInfoList);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Consumes clicks so they don't reach the views below.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // setupState has an empty body, so initViews does all the wiring.
        setupState();
        initViews();
    }

    public final void initViews() {
        int width = DensityUtils.dpToPx(200);
        int height = DensityUtils.dpToPx(64);
        int marginHorizontal = DensityUtils.dpToPx(64);
        int marginVertical = DensityUtils.dpToPx(200);

        // Shows the tab count; removeCurrentItem refreshes it after each removal.
        binding.tabCountText.setText(String.valueOf(websiteList.size()));
        binding.closeTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCurrentItem();

            }
        });
        binding.addTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners check tabCallback when clicked, so the host may set it before or after
                // the view is built.
                if (tabCallback != null) {
                    tabCallback.onAddClick();
                }
            }
        });
        binding.closeAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabCallback != null) {
                    tabCallback.onCloseAll();
                }
            }
        });
        tabAdapter = new TabAdapter();
        tabAdapter.setOnItemClickListener(new TabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (tabCallback != null) {
                    tabCallback.onItemSelected(position);
                }
            }
        });

        tabAdapter.setOnPageCloseListener(new TabAdapter.OnPageCloseListener() {
            @Override
            public void onPageClose(int position) {
                // Closing from a card goes through the same path as the close button.
                removeCurrentItem();
            }
        });
        tabAdapter.setItems(websiteList);
        binding.tabScrollView.setAdapter(tabAdapter);
        // Moves the list to the tab the host passed to setCurrentPosition.
        binding.tabScrollView.scrollToPosition(currentPosition);

        // Lays out four extra items beyond the visible ones, so neighbouring cards are ready while
        // scrolling.
        binding.tabScrollView.setOffscreenItems(4);
        binding.tabScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                // Keeps currentPosition on the centred card, so the close actions act on the tab
                // the user sees.
                currentPosition = adapterPosition;
            }

            @Override
            public void onScroll(float position, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {

            }

            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

            }
        });
    }

    public final void setupState() {
    }

    public void setTabCallback(TabCallback tabCallback) {
        this.tabCallback = tabCallback;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Example: three tabs with currentPosition 1. Entry 1 is removed, the count shows 2, both
     * adapters are told item 1 went away, the host gets onItemRemoved(1), and the position resets
     * to 0.
     */
    public final void removeCurrentItem() {
        // The last tab is never removed from the list here. The host is told about the removal and
        // then onCloseAll, and without a callback nothing happens.
        if (websiteList.size() <= 1) {
            if (tabCallback != null) {
                tabCallback.onItemRemoved(currentPosition);
                tabCallback.onCloseAll();
            }
            return;
        }
        // The list shrinks before the adapters are notified, so they see the new size when they
        // rebind.
        websiteList.remove(currentPosition);

        binding.tabCountText.setText(String.valueOf(websiteList.size()));

        if (tabAdapter != null) {
            tabAdapter.notifyItemRemoved(currentPosition);
        }
        if (previewAdapter != null) {
            previewAdapter.notifyItemRemoved(currentPosition);
        }

        if (tabCallback != null) {
            tabCallback.onItemRemoved(currentPosition);
        }
        // After a removal the index points at the first tab, whatever was centred before.
        currentPosition = 0;

    }

    /**
     * Shows only each tab's bitmap; it holds whatever list setItems gives it and reports 0 items
     * while none is set.
     */
    public static class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {
        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public List<WebsiteInfo> items = null;

        @NonNull
        @Override
        public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gc, viewGroup, false);
            return new PreviewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PreviewViewHolder viewHolder, int position) {
            // Reached only when getItemCount is above 0, so items is non-null here.
            WebsiteInfo website = items.get(position);
            viewHolder.image.setImageBitmap(website.getBitmap());
        }

        public void setItems(List<WebsiteInfo> items) {
            this.items = items;
        }

        public static class PreviewViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public PreviewViewHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.a37);
            }
        }
    }

    /**
     * Builds one card per tab with a snapshot, a title and a close button, and forwards clicks to
     * the listeners set by the fragment.
     */
    public static class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
        public List<WebsiteInfo> items = null;
        public OnItemClickListener itemClickListener;
        public OnPageCloseListener closeListener;

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gb, viewGroup, false);
            return new TabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder viewHolder, int i) {
            // The bound position is stored as the view's tag and read back on click, so a recycled
            // view reports the position it was last bound to.
            viewHolder.itemView.setTag(i);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        int position = (int) v.getTag();

                        itemClickListener.onItemClick(position);
                    }
                }
            });


            final WebsiteInfo websiteInfo = items.get(i);
            // The title and compound drawables are changed only when the site string differs from
            // the decoded value; otherwise the view keeps what it already shows.
            if (!websiteInfo.getWebPageSite().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                viewHolder.title.setCompoundDrawables(null, null, null, null);
                viewHolder.title.setText(websiteInfo.getWebPageTitle());
            }
            Bitmap bitmap = websiteInfo.getBitmap();
            viewHolder.image.setImageBitmap(bitmap);
            // The close button carries its own position tag, read when it is clicked.
            viewHolder.closeButton.setTag(i);
            viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (closeListener != null) {
                        closeListener.onPageClose(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public void setOnPageCloseListener(OnPageCloseListener listener) {
            this.closeListener = listener;
        }

        public void setItems(List<WebsiteInfo> items) {
            this.items = items;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public interface OnPageCloseListener {
            void onPageClose(int position);
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        public static class TabViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public TextView title;

            public ImageButton closeButton;

            public TabViewHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.a37);
                title = itemView.findViewById(R.id.a5c);
                closeButton = itemView.findViewById(R.id.a5a);
            }
        }
    }

    static {

        DEBUG_MODE = false;
        // TAG is taken from the class's simple name when the class loads, and DEBUG_MODE stays
        // false.
        CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        TAG = TabSwitcherFragment.class.getSimpleName();
    }
}
