/*
 * Shows the bookmark list in a RecyclerView and lets the user open or delete entries.
 * onViewCreated builds the adapter first, then takes the activity-scoped view model, observes its
 * all-bookmarks and search-results LiveData, and asks it to load all bookmarks. Either stream
 * feeds updateList, which swaps the adapter contents and toggles the empty view. filterBookmarks
 * switches between the two streams by query. Tapping a row returns the page URL to the activity as
 * its result and closes it; tapping the icon asks the view model to delete that bookmark.
 */
package evlenia;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.peltalio.browser.db.BooksBean;
import com.peltalio.browser.model.url_manager.BookmarksViewModel;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BookmarksFragment extends BindingFragment<BookmarksBinding> {
    /**
     * Set in setupAdapter; updateList throws if this is still unset, so setupAdapter must run
     * before any list arrives.
     */
    public BookAdapter adapter;
    /**
     * Stays null until observeData finds an activity; every caller null-checks it, so deletes and
     * filters before then do nothing.
     */
    @Nullable
    public BookmarksViewModel viewModel;

    /**
     * The adapter is created before observing because every delivered list goes to updateList,
     * which needs the adapter.
     */
    @Override
    public void onViewCreated(@Nullable View view) {
        setupAdapter();
        observeData();
    }

    public final void setupAdapter() {
        BookmarksBinding binding = this.binding;
        BookAdapter bookAdapter = this.adapter = new BookAdapter(new BookAdapter.BookClickListener() {
            @Override
            public void onItemClick(@NotNull BooksBean item) {
                // The result intent carries one decoded key/value pair plus the bookmark's page
                // URL under a decoded key.
                Intent result = new Intent();
                result.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), item.pageUrl);
                Activity activity = BookmarksFragment.this.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK; with no attached activity the tap is ignored.
                    activity.setResult(-1, result);
                    activity.finish();
                }
            }

            @Override
            public void onIconClick(@NotNull BooksBean item) {
                BookmarksViewModel model = BookmarksFragment.viewModelOf(BookmarksFragment.this);
                if (model != null) {
                    model.deleteBookmark(item);
                }
            }
        });
        binding.recyclerView.setAdapter(bookAdapter);
    }

    public final void observeData() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the activity, so this view model instance is shared with anything else
            // using that activity's provider.
            BookmarksViewModel model = new ViewModelProvider(activity).get(BookmarksViewModel.class);
            this.viewModel = model;
            if (model != null) {
                LiveData allDataLiveData = model.getAllDataLiveData();
                if (allDataLiveData != null) {
                    final class AllDataListener extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object booksBean) {
                            invoke((List) booksBean);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(List<? extends BooksBean> it) {
                            BookmarksFragment.applyList(BookmarksFragment.this, it);
                        }

                        public AllDataListener() {
                            super(1);
                        }
                    }
                    AllDataListener allDataListener = new AllDataListener();
                    // Observing with the view lifecycle owner stops delivery after the fragment's
                    // view is destroyed, so updateList is not run against a dead binding.
                    allDataLiveData.observe(getViewLifecycleOwner(), new BookmarksFragment$FunctionObserver(allDataListener));
                }
            }
            BookmarksViewModel bookmarksViewModel = this.viewModel;
            if (bookmarksViewModel != null) {
                LiveData searchDataLiveData = bookmarksViewModel.getSearchDataLiveData();
                if (searchDataLiveData != null) {
                    final class SearchDataListener extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object booksBean) {
                            invoke((List) booksBean);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(List<? extends BooksBean> it) {
                            BookmarksFragment.applyList(BookmarksFragment.this, it);
                        }

                        public SearchDataListener() {
                            super(1);
                        }
                    }
                    SearchDataListener searchDataListener = new SearchDataListener();
                    searchDataLiveData.observe(getViewLifecycleOwner(), new BookmarksFragment$FunctionObserver(searchDataListener));
                }
            }
            BookmarksViewModel bookmarksViewModel1 = this.viewModel;
            if (bookmarksViewModel1 != null) {
                // Triggers the initial load once both streams are observed.
                bookmarksViewModel1.loadAllBookmarkData();
            }
        }
    }

    /**
     * Both the all-bookmarks and the search streams end here; the list replaces the adapter
     * contents, and an empty list, such as zero search hits, shows the empty view instead.
     */
    public final void updateList(List<? extends BooksBean> it) {
        BookmarksBinding binding = this.binding;
        BookAdapter bookAdapter = this.adapter;
        if (bookAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bookAdapter = null;
        }
        bookAdapter.setBooks((List) it);
        // Show the list when there are bookmarks, otherwise the empty view
        if (!it.isEmpty()) {
            // 8 is View.GONE and 0 is View.VISIBLE, so only one of the two views takes space.
            binding.emptyView.setVisibility(8);
            binding.recyclerView.setVisibility(0);
        } else {
            binding.emptyView.setVisibility(0);
            binding.recyclerView.setVisibility(8);
        }
    }

    /**
     * The blank check uses the trimmed text, so "  " counts as empty: search data is cleared and
     * all bookmarks reload; any other query is searched untrimmed.
     */
    public final void filterBookmarks(@NotNull String query) {
        if (TextUtils.isEmpty(StringsKt.trim(query).toString())) {
            BookmarksViewModel bookmarksViewModel = this.viewModel;
            if (bookmarksViewModel != null) {
                bookmarksViewModel.clearSearchData();
            }
            BookmarksViewModel bookmarksViewModel1 = this.viewModel;
            if (bookmarksViewModel1 != null) {
                bookmarksViewModel1.loadAllBookmarkData();
            }
            return;
        }
        BookmarksViewModel bookmarksViewModel2 = this.viewModel;
        if (bookmarksViewModel2 != null) {
            bookmarksViewModel2.searchBookmarkData(query);
        }
    }

    /**
     * These static bridges let the local listener classes and the anonymous click listener reach
     * updateList and the view model.
     */
    public static final void applyList(BookmarksFragment fragment, List list) {
        fragment.updateList(list);
    }

    public static final BookmarksViewModel viewModelOf(BookmarksFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    @NotNull
    public BookmarksBinding createBinding() {
        return BookmarksBinding.inflate(getLayoutInflater());
    }
}
