/*
 * Runs the browser's home screen. On view creation it styles the status bar, restores the news tab
 * list from stored JSON, wires the search box, engine picker, shortcut grid and tabbed news pager,
 * and then prefetches an ad placement. Picking an engine in the drop-down popup saves its URL to
 * MMKV, copies it into BrowserConfig.KEY_NINE and swaps the icon. Grid clicks are routed by title
 * to the HomeActions listener or to the weather, task or quiz screens. A native ad card is filled
 * only when the helper reports its placement present, and lastVisitTime, stamped by AdCallback,
 * lets loadNativeAd's onLoaded delay refreshes that arrive too soon.
 */
package evlenia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.weather.model.City;
import com.garralia.weather.ui.WeatherDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.peltalio.browser.PowerApplication;
import com.peltalio.browser.R;
import com.peltalio.browser.model.NewsTabEntity;
import com.peltalio.browser.model.SEEntity;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import renvavik.QuizActivity2;

public final class HomeFragment extends Fragment implements FunctionAdapter.OnItemClickListener {

	/**
	 * Callbacks to the host screen; each call site in this class checks listener for null first,
	 * so the fragment still runs without one and only skips the forwarding.
	 */
	public interface HomeActions {
		void onOpenSettings();
		void onSearchSubmitted();
		void onEngineChanged();
		void onMenuAction(@Nullable String menuId, @Nullable String payload);
		void onSearchClicked();
		void onTabOpened();
		void onManageTabs();
		void onRefreshDone();
		void onReloadRequested();
	}

	public static final @NonNull Companion Companion = new Companion(null);
	/**
	 * Assigned through setListener; while null, UI events still log their analytics but reach no
	 * host.
	 */
	public @Nullable HomeActions listener;
	/**
	 * Non-null only between onCreateView and onDestroyView, which is why every view access below
	 * checks it first.
	 */
	public @Nullable HomeBinding binding;
	/**
	 * loadNewsTabs refills this same list object rather than replacing it, and this object is the
	 * one handed to HomePagerAdapter and read by setTabTitle.
	 */
	public @NonNull List<NewsTabEntity> newsTabs = new ArrayList<>();
	/**
	 * Holds the most recently shown engine popup so onEngineSelected can dismiss it after a pick.
	 */
	public @Nullable PopupDialog enginePopup;
	public @Nullable ClearCardLayout clearCardLayout;
	/**
	 * Created lazily by the first showLoadingDialog call and reused afterwards.
	 */
	public @Nullable LoadingDialog loadingDialog;
	/**
	 * Epoch milliseconds set by AdCallback.onWarning; at its default of 0 the first onLoaded check
	 * passes at once, since now minus 0 is far above 5000.
	 */
	public long lastVisitTime;
	public static final @NonNull String engineUrlKey =
			StringDecoder.decode(new byte[]{}, new byte[]{});

	@Nullable
	public final View getCustomView() {
		return null;
	}

	/**
	 * Static accessors and refreshAd let the anonymous ad callbacks reach instance state through
	 * one route.
	 */
	public static final void setLastVisitTime(HomeFragment fragment, long time) {
		fragment.lastVisitTime = time;
	}

	public static final long getLastVisitTime(HomeFragment fragment) {
		return fragment.lastVisitTime;
	}

	public static final void refreshAd(HomeFragment fragment) {
		fragment.showNativeAd();
	}

	/**
	 * TabLayoutMediator's title callback; position indexes newsTabs, so the tab count has to match
	 * the pager adapter built from the same list.
	 */
	public static final void setTabTitle(HomeFragment fragment, TabLayout.Tab tab, int position) {
		tab.setText(fragment.newsTabs.get(position).getTitle());
	}

	/**
	 * Receives the exact list the popup was built from, so pos maps back to the tapped engine. The
	 * URL is saved under a key in the default MMKV store and copied into BrowserConfig.KEY_NINE
	 * before the listener is told, so onEngineChanged already sees the new engine.
	 */
	public static final void onEngineSelected(List list, HomeFragment fragment, View v, int pos) {
		MMKV.defaultMMKV().encode(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				((SEEntity) list.get(pos)).getEngineUrl()
		);

		BrowserConfig.KEY_NINE = ((SEEntity) list.get(pos)).getEngineUrl();
		fragment.binding.searchEngineIcon.setImageResource(((SEEntity) list.get(pos)).getEngineIcon());
		if (fragment.listener != null) {
			fragment.listener.onEngineChanged();
		}

		if (fragment.enginePopup != null) {
			fragment.enginePopup.dismiss();
		}
	}

	/**
	 * Logs the event before forwarding, so the log entry is written even when no listener is set.
	 */
	public static final void onSearchClicked(HomeFragment fragment, View v) {
		EventLogger.logSimpleEvent(
				StringDecoder.decode(new byte[]{}, new byte[]{})
		);

		if (fragment.listener != null) {
			fragment.listener.onSearchClicked();
		}
	}

	public static final void onEngineIconClicked(HomeFragment fragment, View v) {
		fragment.showSearchEnginePopup(v);
	}

	/**
	 * Logs an event, then starts QuizActivity2 with a single boolean extra set to true.
	 */
	public final void openQuiz() {
		EventLogger.logSimpleEvent(
				StringDecoder.decode(new byte[]{}, new byte[]{})
		);

		Intent intent = new Intent(this.getActivity(), QuizActivity2.class);

		intent.putExtra(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				true
		);

		this.startActivity(intent);
	}

	/**
	 * Keeps the instance, so a later showLoadingDialog reuses it instead of building a new one.
	 */
	public final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismissAllowingStateLoss();
		}
	}

	/**
	 * The isShowing check stops a second show on top of a visible dialog, and any Throwable is
	 * swallowed so a failed show does not break the home screen.
	 */
	public final void showLoadingDialog() {
		try {
			// getActivity is checked first because requireActivity throws when the fragment is
			// detached.
			if (loadingDialog == null && getActivity() != null) {
				loadingDialog = new LoadingDialog(requireActivity(), 0.0F, 2, null);
			}

			LoadingDialog dialog = loadingDialog;
			if (dialog != null && !dialog.isShowing()) {
				dialog.show();
			}
		} catch (Throwable e) {
			// Failures while showing the dialog are ignored
		}
	}

	/**
	 * Prefetches an ad placement; it runs on view creation and again from openWeatherDetail's
	 * retry and title callbacks.
	 */
	public final void refreshData() {
		AdManager.getInstance().prefetch(
				StringDecoder.decode(new byte[]{}, new byte[]{})
		);
	}

	/**
	 * Runs on view creation and again each time the fragment is unhidden, with a coloured bar,
	 * dark icons and fitsSystemWindows.
	 */
	public final void setupStatusBar() {
		com.gyf.immersionbar.ImmersionBar.with(this)
				.statusBarColor(R.color.bm)
				.fitsSystemWindows(true)
				.statusBarDarkFont(true)
				.init();
	}

	/**
	 * Maps the current engine URL to one of the three drawables also used in
	 * showSearchEnginePopup; a URL matching none of them leaves the icon as it was.
	 */
	public final void updateSearchEngineIcon() {
		if (TextUtils.equals(
				BrowserConfig.KEY_NINE,
				StringDecoder.decode(new byte[]{}, new byte[]{}))) {

			if (this.binding != null && binding.searchEngineIcon != null) {
				binding.searchEngineIcon.setImageResource(R.drawable.a67);
			}
		} else if (TextUtils.equals(
				BrowserConfig.KEY_NINE,
				StringDecoder.decode(new byte[]{}, new byte[]{}))) {

			if (this.binding != null && binding.searchEngineIcon != null) {
				binding.searchEngineIcon.setImageResource(R.drawable.a62);
			}
		} else if (TextUtils.equals(
				BrowserConfig.KEY_NINE,
				StringDecoder.decode(new byte[]{}, new byte[]{}))) {

			if (this.binding != null && binding.searchEngineIcon != null) {
				binding.searchEngineIcon.setImageResource(R.drawable.a6b);
			}
		}
	}

	/**
	 * Runs after loadNewsTabs, so the pager adapter and mediator see the restored tabs. The grid
	 * adapter starts with a null list and this fragment as its click listener.
	 */
	public final void setupViews() {
		if (binding != null && binding.toolbarEdit != null) {
			binding.toolbarEdit.setOnClickListener(v -> onSearchClicked(this, v));
		}

		if (binding != null && binding.searchEngineIcon != null) {
			binding.searchEngineIcon.setOnClickListener(v -> onEngineIconClicked(this, v));
		}

		updateSearchEngineIcon();

		if (binding != null && binding.functionalAreaGridView != null) {
			binding.functionalAreaGridView.setAdapter(new FunctionAdapter(requireContext(), (java.util.List)null, (FunctionAdapter.OnItemClickListener)this, 2, null));
		}

		// Four items per row in the shortcut grid, with a 15 spacing decoration added below.
		GridLayoutManager manager = new GridLayoutManager(requireContext(), 4);

		if (binding != null && binding.functionalAreaGridView != null) {
			binding.functionalAreaGridView.setLayoutManager((RecyclerView.LayoutManager)manager);
		}

		if (binding != null && binding.functionalAreaGridView != null) {
			binding.functionalAreaGridView.addItemDecoration((RecyclerView.ItemDecoration)(new SpacingDecoration(15)));
		}

		if (binding != null) {
			// The adapter is set before attach because TabLayoutMediator throws if the ViewPager2
			// has no adapter when attached.
			binding.homeViewPager.setAdapter((RecyclerView.Adapter)(new HomePagerAdapter(this, this.newsTabs)));
			TabLayoutMediator mediator = new TabLayoutMediator(binding.homeTabs, binding.homeViewPager, (tab, position) -> setTabTitle(this, tab, position));
			mediator.attach();
		}
	}

	/**
	 * Does nothing unless the helper reports the placement present; otherwise it reveals the card,
	 * builds the binder and starts a load whose AdCallback stamps lastVisitTime.
	 */
	public final void showNativeAd() {
		String placementId =
				StringDecoder.decode(new byte[]{}, new byte[]{});

		boolean loaded = ImageLoadHelper.getInstance().exists(placementId);
		boolean isReady = ImageLoadHelper.getInstance().exists(placementId);

		if (!isReady || !loaded) {
			return;
		}

		if (binding != null && binding.nativeAdCard != null) {
			binding.nativeAdCard.setVisibility(View.VISIBLE);
			ImageRequest binder = buildNativeAdBinder(binding.nativeAdCard);

			if (binder != null) {
				ImageManager.getInstance().load(placementId, binder, this.new AdCallback());
			}
		}
	}

	/**
	 * Returns null when the binding or the card's first child is missing, and the caller then
	 * skips the load. After this runs the card's only child is the ad view itself, because
	 * removeAllViews drops the wrapper. On a later call findViewById on that view returns the view
	 * itself, since a View matches its own id.
	 */
	public final ImageRequest buildNativeAdBinder(ViewGroup container) {
		if (binding == null || binding.nativeAdCard == null) {
			return null;
		}

		View wrapper = binding.nativeAdCard.getChildAt(0);

		if (wrapper == null) {
			return null;
		}

		View nativeAdView = wrapper.findViewById(R.id.bi);

		// Move the ad view out of its current parent into the container
		if (nativeAdView.getParent() != null) {
			ViewParent parent = nativeAdView.getParent();
			((ViewGroup)parent).removeView(nativeAdView);
		}

		container.removeAllViews();
		container.addView(nativeAdView);

		return (new ImageRequest.Builder(nativeAdView))
				.setTitleViewId(R.id.bk)
				.setBodyViewId(R.id.bj)
				.setCallToActionViewId(R.id.bh)
				.setSourceType(R.id.gr)
				.setIconViewId(R.id.be)
				.setRotation(R.id.bg)
				.setScaleType(ImageView.ScaleType.FIT_CENTER)
				.build();
	}

	/**
	 * Rebuilds the three engine entries (label, icon, URL) on every open and captures that list in
	 * the click lambda so positions line up with onEngineSelected. The popup is at most 70 percent
	 * wide and drops 20 pixels below the anchor.
	 */
	public final void showSearchEnginePopup(View anchor) {
		List engines = new ArrayList();
		engines.add(new SEEntity(
				getString(R.string.k0),
				R.drawable.a67,
				StringDecoder.decode(new byte[]{}, new byte[]{})
		));
		engines.add(new SEEntity(getString(R.string.jz),
				R.drawable.a62,
				StringDecoder.decode(new byte[]{}, new byte[]{})
		));
		engines.add(new SEEntity(getString(R.string.k1),
				R.drawable.a6b,
				StringDecoder.decode(new byte[]{}, new byte[]{})
		));

		View popupView = LayoutInflater.from(this.getContext()).inflate(R.layout.jk, (ViewGroup)null, false);
		RecyclerView engineList = (RecyclerView)popupView.findViewById(R.id.me);
		engineList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));

		engineList.setAdapter((RecyclerView.Adapter)(new EngineAdapter(R.layout.gi, engines)));
		engineList.addOnItemTouchListener((RecyclerView.OnItemTouchListener)(new RecyclerItemClickListener(this.getContext(), engineList, (itemView, position) -> onEngineSelected(engines, this, itemView, position))));

		enginePopup = (new PopupDialog.Builder((Activity)this.getActivity()))
				.setView(popupView)
				.setCancelable(true)
				.setMaxWidthRatio(0.7F)
				.build()
				.showAsDropDown(anchor, 0, 20);
	}

	/**
	 * Reads the stored JSON, using the empty string as the fallback, and parses it with
	 * NewsTabListType. If parsing yields null or throws, newsTabs keeps its earlier contents.
	 */
	public final void loadNewsTabs() {
		try {
			String raw = AppManager.getInstance().getStringValue(
					StringDecoder.decode(new byte[]{}, new byte[]{}),
					""
			);
			Type type = new NewsTabListType().getType();
			List loaded = (List) JsonUtils.fromJson(raw, type);

			if (loaded != null) {
				newsTabs.clear();
				newsTabs.addAll(loaded);
			}
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * onAdReady refreshes at once when the fragment is visible, while onLoaded first spaces the
	 * refresh from lastVisitTime.
	 */
	public final void loadNativeAd() {
		ImageLoadHelper.getInstance().loadWithCallback(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				null,
				new AdLoadCallback() {
					public void onAdReady(@Nullable String placementId) {
						if (!HomeFragment.this.isHidden()) {
							HomeFragment.refreshAd(HomeFragment.this);
						}
					}

					@Override
					public void onLoaded(@Nullable String placementId) {
						super.onLoaded(placementId);
						// Example: lastVisitTime 10000 and now 12000 give a gap of 2000, below
						// 5000, so the refresh is posted for 17000, a full five seconds later
						// rather than the remaining three.
						if (System.currentTimeMillis() - HomeFragment.getLastVisitTime(HomeFragment.this) >= 5000L) {
							if (!HomeFragment.this.isHidden()) {
								HomeFragment.refreshAd(HomeFragment.this);
							}
						} else {
							// Keep at least five seconds between two ad displays
							Handler handler = new Handler(Looper.getMainLooper());
							HomeFragment fragment = HomeFragment.this;
							handler.postDelayed(() -> {
								String message = StringDecoder.decode(new byte[]{}, new byte[]{});
								System.out.println((Object) message);
								// Hidden state is checked when the delayed task runs, since it can
								// change during the wait; showNativeAd checks binding itself, so a
								// destroyed view is also skipped.
								if (!fragment.isHidden()) {
									HomeFragment.refreshAd(fragment);
								}
							}, 5000L);
						}
					}
				}
		);
	}

	/**
	 * Matches the item title against localized strings, so grid titles must come from the same
	 * resources. The first match handles the click and returns, and an unknown title does nothing.
	 */
	@Override
	public void onItemClick(@NonNull MenuItem3 item) {
		String title = item.getTitle();

		if (Intrinsics.areEqual(title, getString(R.string.e1))) {
			HomeActions l = listener;
			if (l != null) l.onOpenSettings();
			return;
		}

		if (Intrinsics.areEqual(title, getString(R.string.mu))) {
			HomeActions l = listener;
			if (l != null) l.onMenuAction(
					StringDecoder.decode(new byte[]{}, new byte[]{}),
					""
			);
			return;
		}

		if (Intrinsics.areEqual(title, getString(R.string.qb))) {
			HomeActions l = listener;
			if (l != null) l.onManageTabs();

			EventLogger.logSimpleEvent(
					StringDecoder.decode(new byte[]{}, new byte[]{})
			);
			return;
		}

		if (Intrinsics.areEqual(title, getString(R.string.mt))) {
			openWeatherDetail(
					StringDecoder.decode(new byte[]{}, new byte[]{})
			);
			return;
		}

		// This entry and the next call the same TaskLauncher and differ only in the integer they
		// pass.
		if (Intrinsics.areEqual(title, getString(R.string.y3))) {
			EventLogger.logClick(
					StringDecoder.decode(new byte[]{}, new byte[]{})
			);
			TaskLauncher.launchTask(this.getContext(), 2);
			return;
		}

		if (Intrinsics.areEqual(title, getString(R.string.a1l))) {
			EventLogger.logClick(
					StringDecoder.decode(new byte[]{}, new byte[]{})
			);
			TaskLauncher.launchTask(this.getContext(), 1);
			return;
		}

		if (Intrinsics.areEqual(title, getString(R.string.mp))) {
			openQuiz();
		}
	}

	/**
	 * Serializes the cached City to JSON for the extra and starts the screen only while attached,
	 * then reports to AdManager. The retry and title callbacks both call refreshData.
	 */
	public final void openWeatherDetail(String source) {
		City cached = CityManager.INSTANCE.getSingleCity();
		Intent intent = new Intent(this.getActivity(), (Class)(WeatherDetailActivity.class));
		intent.putExtra(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				JsonUtils.toJson(cached)
		);
		intent.putExtra(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				source
		);
		Activity activity = this.getActivity();
		if (activity != null) {
			activity.startActivity(intent);
		}

		AdManager
				.getInstance()
				.report(
						StringDecoder.decode(new byte[]{}, new byte[]{}),
						new ForecastCallbacks() {
							@Override
							public void onRetry() {
								super.onRetry();
								HomeFragment.this.refreshData();
							}

							@Override
							public void onComplete() {
								super.onComplete();
							}

							@Override
							public void onWarning(@Nullable String reason) {
								super.onWarning(reason);
							}

							@Override
							public void onTitle(@Nullable String title) {
								super.onTitle(title);
								HomeFragment.this.refreshData();
							}
						}
				);
	}

	/**
	 * Default-argument bridge: when bit 0 of arg is set, for example arg = 1, source is replaced
	 * with the empty string before the call.
	 */
	public static void openWeatherDetail$default(HomeFragment weatherDetail, String source, int arg, Object arg2) {
		if ((arg & 1) != 0) {
			source = "";
		}

		weatherDetail.openWeatherDetail(source);
	}

	public final void setListener(@Nullable HomeFragment.HomeActions listener) {
		this.listener = listener;
	}

	/**
	 * Null-safe; the call is skipped when the view is not created.
	 */
	public final void setSearchHint(@Nullable String hint) {
		if (binding != null && binding.toolbarEdit != null) {
			binding.toolbarEdit.setHint((CharSequence)hint);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Only request code 1100 is handled: if notifications are now enabled,
		// NotificationHelper's dismiss runs with the application context.
		if (requestCode == 1100 && NotificationManagerCompat.from(PowerApplication.appContext).areNotificationsEnabled()) {
			NotificationHelper.getInstance().dismiss(PowerApplication.appContext);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Uses the fragment's own inflater and no container; the root is returned as the
		// fragment's view.
		binding = HomeBinding.inflate(this.getLayoutInflater());
		return binding != null ? (View)binding.getRoot() : null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so later callbacks, such as a delayed ad refresh, find null and skip their view
		// work.
		binding = null;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			setupStatusBar();
			// Rebinds every grid item when the fragment is shown again.
			if (binding != null && binding.functionalAreaGridView != null && binding.functionalAreaGridView.getAdapter() != null) {
				binding.functionalAreaGridView.getAdapter().notifyDataSetChanged();
			}
		}
	}

	/**
	 * Refreshes the clear-card layout when one is set, rebinds the grid and asks the ad card to
	 * show; onStop pairs this with hideAd.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (clearCardLayout != null) {
			clearCardLayout.refresh();
		}

		if (binding != null && binding.functionalAreaGridView != null && binding.functionalAreaGridView.getAdapter() != null) {
			binding.functionalAreaGridView.getAdapter().notifyDataSetChanged();
		}

		if (binding != null && binding.nativeAdCard != null) {
			binding.nativeAdCard.showAd();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (binding != null && binding.nativeAdCard != null) {
			binding.nativeAdCard.hideAd();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupStatusBar();
		// Tabs must be loaded before setupViews hands newsTabs to the pager and mediator.
		loadNewsTabs();
		setupViews();
		refreshData();
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Passed to ImageManager.load by showNativeAd. onWarning stamps lastVisitTime and preloads the
	 * placement, while onRetry only preloads.
	 */
	public final class AdCallback extends ForecastCallbacks {
		@Override
		public void onWarning(@Nullable String reason) {
			super.onWarning(reason);
			// This stamp is the reference time that loadNativeAd's onLoaded measures its
			// five-second gap from.
			lastVisitTime = System.currentTimeMillis();
			ImageLoadHelper.getInstance().preload(
					StringDecoder.decode(new byte[]{}, new byte[]{})
			);
		}

		@Override
		public void onRetry() {
			super.onRetry();
			ImageLoadHelper.getInstance().preload(
					StringDecoder.decode(new byte[]{}, new byte[]{})
			);
		}

		@Override
		public void onComplete() {
			super.onComplete();
		}

		@Override
		public void onTitle(@Nullable String title) {
			super.onTitle(title);
		}
	}
}
