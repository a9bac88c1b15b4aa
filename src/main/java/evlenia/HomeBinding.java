/*
 * Holds typed references to the views of the layout R.layout.fn. Callers either inflate the layout
 * or pass an existing view to bind, and both paths end in bind. bind looks up twelve child views
 * by id and hands them, with the root, to the constructor. The binding keeps no other state, and
 * getRoot returns that root ConstraintLayout.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.peltalio.browser.R;
import com.peltalio.browser.view.HomeNativeAdCardView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHomeNewsTab;

  @NonNull
  public final CollapsingToolbarLayout ctToolbarLayout;

  @NonNull
  public final RecyclerView functionalAreaGridView;

  @NonNull
  public final TabLayout homeTabs;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final ImageView ivMainHead;

  @NonNull
  public final HomeNativeAdCardView nativeAdCard;

  @NonNull
  public final AppCompatImageView searchEngineIcon;

  @NonNull
  public final ConstraintLayout searchEngineLayout;

  @NonNull
  public final TextView toolbarEdit;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Three parameters differ from their field names: appBarLayout fills appBar, homeTabLayout fills
   * homeTabs and nativeAdLayout fills nativeAdCard.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout clHomeNewsTab, @NonNull CollapsingToolbarLayout ctToolbarLayout,
      @NonNull RecyclerView functionalAreaGridView, @NonNull TabLayout homeTabLayout,
      @NonNull ViewPager2 homeViewPager, @NonNull ImageView ivMainHead,
      @NonNull HomeNativeAdCardView nativeAdLayout, @NonNull AppCompatImageView searchEngineIcon,
      @NonNull ConstraintLayout searchEngineLayout, @NonNull TextView toolbarEdit,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBarLayout;
    this.clHomeNewsTab = clHomeNewsTab;
    this.ctToolbarLayout = ctToolbarLayout;
    this.functionalAreaGridView = functionalAreaGridView;
    this.homeTabs = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.ivMainHead = ivMainHead;
    this.nativeAdCard = nativeAdLayout;
    this.searchEngineIcon = searchEngineIcon;
    this.searchEngineLayout = searchEngineLayout;
    this.toolbarEdit = toolbarEdit;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching, when asked, is done by the addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so when a lookup returns null the break leaves id naming
    // that view. Lookups run in a fixed order, and the first missing view ends the search.
    missingId: {
      id = R.id.d_;
      // ViewBindings.findChildViewById searches below the root, so every id must belong to a view
      // inside it.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.d_);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hy;
      ConstraintLayout clHomeNewsTab = ViewBindings.findChildViewById(rootView, R.id.hy);
      if (clHomeNewsTab == null) {
        break missingId;
      }

      id = R.id.k9;
      CollapsingToolbarLayout ctToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.k9);
      if (ctToolbarLayout == null) {
        break missingId;
      }

      id = R.id.nw;
      RecyclerView functionalAreaGridView = ViewBindings.findChildViewById(rootView, R.id.nw);
      if (functionalAreaGridView == null) {
        break missingId;
      }

      id = R.id.pi;
      TabLayout homeTabs = ViewBindings.findChildViewById(rootView, R.id.pi);
      if (homeTabs == null) {
        break missingId;
      }

      id = R.id.pj;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, R.id.pj);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.ts;
      ImageView ivMainHead = ViewBindings.findChildViewById(rootView, R.id.ts);
      if (ivMainHead == null) {
        break missingId;
      }

      id = R.id.zs;
      HomeNativeAdCardView nativeAdCard = ViewBindings.findChildViewById(rootView, R.id.zs);
      if (nativeAdCard == null) {
        break missingId;
      }

      id = R.id.a61;
      AppCompatImageView searchEngineIcon = ViewBindings.findChildViewById(rootView, R.id.a61);
      if (searchEngineIcon == null) {
        break missingId;
      }

      id = R.id.a62;
      ConstraintLayout searchEngineLayout = ViewBindings.findChildViewById(rootView, R.id.a62);
      if (searchEngineLayout == null) {
        break missingId;
      }

      id = R.id.ab9;
      TextView toolbarEdit = ViewBindings.findChildViewById(rootView, R.id.ab9);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.ab_;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.ab_);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException even when every child was found.
      return new HomeBinding((ConstraintLayout) rootView, appBar, clHomeNewsTab, ctToolbarLayout, functionalAreaGridView, homeTabs, homeViewPager, ivMainHead, nativeAdCard, searchEngineIcon, searchEngineLayout, toolbarEdit, toolbarLayout);
    }
    // Reached only through a break. The missing id is turned into its resource name, which is
    // appended to the prefix returned by StringDecoder.decode to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{})
        .concat(missingId));
  }
}
