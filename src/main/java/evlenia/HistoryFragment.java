/*
 * Shows browsing history in a list backed by a HistoryViewModel that is shared at activity scope.
 * onViewCreated first builds the adapter and then subscribes, because every list update writes to
 * that adapter. Both the full-history and the search LiveData feed the same updateList, so
 * whichever emits last fills the list. A clicked entry finishes the activity with an OK result,
 * and filterHistory switches between a search and the full list.
 */
package evlenia;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.peltalio.browser.db.HistoryBean;
import com.peltalio.browser.model.url_manager.HistoryViewModel;

import java.util.List;

/**
 * The history page of the bookmarks and history manager: lists the visited pages, newest first;
 * a click hands the page's URL back to the caller, the close icon deletes the entry.
 */
public final class HistoryFragment extends BindingFragment<HistoryListBinding> {
    public HistoryAdapter2 adapter;
    @Nullable
    public HistoryViewModel viewModel;

    @Override
    public void onViewCreated(@Nullable View view) {
        // Order matters here: observeData can deliver data at once, and updateList uses the
        // adapter that setupAdapter creates.
        setupAdapter();
        observeData();
    }

    public final void setupAdapter() {
        adapter = new HistoryAdapter2(new HistoryAdapter2.OnHistoryClickListener() {
            @Override
            public void onItemClick(HistoryBean item) {
                Intent result = new Intent();
                // The result carries two extras under decoded keys; the second holds the clicked
                // page's URL.
                result.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), item.pageUrl);
                Activity activity = getActivity();
                if (activity != null) {
                    // The activity is finished only when the fragment is still attached; otherwise
                    // the click does nothing.
                    activity.setResult(Activity.RESULT_OK, result);
                    activity.finish();
                }
            }

            @Override
            public void onDelete(HistoryBean item) {
                // viewModel is null when observeData found no activity, and then deletion is
                // silently skipped.
                if (viewModel != null) {
                    viewModel.deleteHistory(item);
                }
            }
        });
        binding.historyList.setAdapter(adapter);
    }

    public final void observeData() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The provider is scoped to the activity, so other fragments of the same activity get this
        // same view model.
        viewModel = new ViewModelProvider(activity).get(HistoryViewModel.class);
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed,
        // not the fragment.
        viewModel.getHisitoryLiveData().observe(getViewLifecycleOwner(), this::updateList);
        viewModel.getSearchLiveData().observe(getViewLifecycleOwner(), this::updateList);
        viewModel.loadAllHistory();
    }

    public final void updateList(List<HistoryBean> list) {
        // The adapter gets every list, including an empty one, before the visibility switch below.
        adapter.setItems(list);
        // Show the list when there is history, otherwise the empty view
        if (!list.isEmpty()) {
            binding.historyEmptyLayout.setVisibility(View.GONE);
            binding.historyList.setVisibility(View.VISIBLE);
        } else {
            binding.historyEmptyLayout.setVisibility(View.VISIBLE);
            binding.historyList.setVisibility(View.GONE);
        }
    }

    public final void filterHistory(@NotNull String query) {
        if (viewModel == null) {
            return;
        }
        // A query made only of whitespace counts as empty; it clears the search results and
        // reloads all history instead of searching.
        if (TextUtils.isEmpty(query.trim())) {
            viewModel.clearSearchHistory();
            viewModel.loadAllHistory();
            return;
        }
        viewModel.searchHistory(query);
    }

    @Override
    @NotNull
    public HistoryListBinding createBinding() {
        return HistoryListBinding.inflate(getLayoutInflater());
    }
}
