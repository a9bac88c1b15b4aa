/*
 * Two-tab screen that shows bookmarks and history fragments in a ViewPager and filters both from
 * one URL input field. The fragments are created lazily through FirstModelInit and SecondModelInit
 * and are first fetched when setupTabs builds the pager adapter, so later lookups, such as those
 * from UrlTextWatcher, return those same instances. setupTabs also links the TabLayout through
 * TabLayoutMediator, restyles tabs as the selection changes, and opens the tab requested by the
 * intent extra that Companion.createIntent writes.
 */
package renvavik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.blankj.utilcode.util.StringUtils;
import com.peltalio.browser.R;

import evlenia.BaseBindingActivity;
import evlenia.BaseFragment;
import evlenia.BookmarksFragment;
import evlenia.DefaultConstructorMarker;
import evlenia.EventBusUtil;
import evlenia.FragmentPageAdapter;
import evlenia.HistoryFragment;
import evlenia.Lazy;
import evlenia.LazyKt;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.SourceDebugExtension;
import evlenia.StringDecoder;
import evlenia.UrlManagerBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

@SourceDebugExtension("SMAP\nUrlManagerActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UrlManagerActivity.kt\ncom/peltalio/browser/ui/UrlManagerActivity\n+ 2 TextView.kt\nandroidx/core/widget/TextViewKt\n+ 3 ViewGroup.kt\nandroidx/core/view/ViewGroupKt\n*L\n1#1,127:1\n65#2,16:128\n93#2,3:144\n55#3,4:147\n*S KotlinDebug\n*F\n+ 1 UrlManagerActivity.kt\ncom/peltalio/browser/ui/UrlManagerActivity\n*L\n83#1:128,16\n83#1:144,3\n103#1:147,4\n*E\n")
public final class UrlManagerActivity extends BaseBindingActivity<UrlManagerBinding> {
    /**
     * Page indexes matching the tab titles and the starting-tab extra.
     */
    public static final int TAB_INDEX_FIRST = 0;
    public static final int TAB_INDEX_SECOND = 1;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final Lazy firstModel = LazyKt.lazy(FirstModelInit.INSTANCE);
    @NotNull
    public final Lazy secondModel = LazyKt.lazy(SecondModelInit.INSTANCE);

    /**
     * Position 0 gets one title and position 1 another; any other position is left untitled.
     */
    public static final void configureTab(TabLayout.Tab tab, int position) {
        if (position != 0) {
            if (position == 1) {
                tab.setText(StringUtils.getString(R.string.mc));
            }
        } else {
            tab.setText(StringUtils.getString(R.string.e1));
        }
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        setStatusBarColor(sg.bigo.ads.R.color.white);
        bindBackButton();
        setupTabs();
    }

    @Override
    public void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * Walks the tab's child views and sets bold or normal type only on the TextViews among them; a
     * null tab or null tab view is skipped. Font padding is turned off in both cases.
     */
    public final void applyTabFont(@Nullable TabLayout.Tab tab, boolean bold) {
        if (tab != null) {
            ViewGroup tabView = tab.view;
            if (tabView != null) {
                int childCount = tabView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = tabView.getChildAt(i);
                    if (childAt instanceof TextView) {
                        if (bold) {
                            TextView view = (TextView) childAt;
                            view.setTypeface(Typeface.DEFAULT_BOLD);
                            view.setIncludeFontPadding(false);
                        } else {
                            TextView view = (TextView) childAt;
                            view.setTypeface(Typeface.DEFAULT);
                            view.setIncludeFontPadding(false);
                        }
                    }
                }
            }
        }
    }

    public final void disableTabLongClick(TabLayout.Tab tab) {
        tab.view.setLongClickable(false);
        // Tooltip text is cleared only on SDK versions above 26.
        if (Build.VERSION.SDK_INT > 26) {
            tab.view.setTooltipText("");
        }
    }

    public final void setupTabs() {
        UrlManagerBinding binding = this.binding;
        // Calling both getters here creates the fragments; the list order puts bookmarks at page 0
        // and history at page 1.
        List list = CollectionsKt.listOf(new BaseFragment[]{getFirstModel(), getSecondModel()});
        binding.viewPager.setAdapter(new FragmentPageAdapter(this, list));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NotNull TabLayout.Tab tab) {
                UrlManagerActivity.this.applyTabFont(tab, true);
                // Both selection and unselection reapply the long-click and tooltip suppression to
                // that tab.
                UrlManagerActivity.onTabSelectedUpdate(UrlManagerActivity.this, tab);
            }

            @Override
            public void onTabUnselected(@NotNull TabLayout.Tab tab) {
                UrlManagerActivity.this.applyTabFont(tab, false);
                UrlManagerActivity.onTabSelectedUpdate(UrlManagerActivity.this, tab);
            }

            @Override
            public void onTabReselected(@NotNull TabLayout.Tab tab) {
            }
        });
        // attach runs after the adapter is set, and configureTab names each page by its position.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, i) -> configureTab(tab, i)).attach();
        binding.urlInput.addTextChangedListener(new UrlTextWatcher(binding, this));
        binding.clearButton.setOnClickListener((view) -> clearInput(binding, view));
        Intent intent = this.getIntent();
        if (intent != null) {
            // An extra of 0, or no extra, selects page 0, and 1 selects page 1; any other value
            // leaves the pager where it is. For example, createIntent(context, 1) opens the
            // history page.
            int intExtra = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (intExtra != 0) {
                if (intExtra == 1) {
                    binding.viewPager.setCurrentItem(1, true);
                }
            } else {
                binding.viewPager.setCurrentItem(0, true);
            }
        }
    }

    public final void bindBackButton() {
        UrlManagerActivity activity = this;
        this.binding.backButton.setOnClickListener((view) -> onBackClicked(activity, view));
    }

    public static final void onBackClicked(UrlManagerActivity activity, View view) {
        activity.finish();
    }

    public static final void clearInput(UrlManagerBinding binding, View view) {
        binding.urlInput.setText("");
    }

    public static final void onTabSelectedUpdate(UrlManagerActivity activity, TabLayout.Tab tab) {
        activity.disableTabLongClick(tab);
    }

    /**
     * These static accessors let UrlTextWatcher reach the lazily made fragments; calling one
     * before setupTabs would create the fragment at that moment.
     */
    public static final HistoryFragment getSecondModelOf(UrlManagerActivity activity) {
        return activity.getSecondModel();
    }

    public static final BookmarksFragment getFirstModelOf(UrlManagerActivity activity) {
        return activity.getFirstModel();
    }

    public final BookmarksFragment getFirstModel() {
        return (BookmarksFragment) this.firstModel.getValue();
    }

    public final HistoryFragment getSecondModel() {
        return (HistoryFragment) this.secondModel.getValue();
    }

    @Override
    @NotNull
    public UrlManagerBinding createBinding() {
        return UrlManagerBinding.inflate(this.getLayoutInflater());
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Puts the tab index under the same decoded key that setupTabs reads; a non-Activity
         * context also gets an extra launch flag on the intent.
         */
        @NotNull
        public final Intent createIntent(@NotNull Context context, int tabIndex) {
            Intent intent = new Intent(context, UrlManagerActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabIndex);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            return intent;
        }

        /**
         * Only delegates to the no-argument constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
