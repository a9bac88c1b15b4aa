/*
 * Binds the weather layout's views: inflate inflates the layout and hands its root to bind, which
 * finds each required child by id and builds the binding, or throws naming the first id not found.
 * The included layout gets its own IncludedLayoutBinding, and getRoot returns the ConstraintLayout
 * root.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garralia.weather.ui.mikchart.view.CustomWeatherView;

public final class WeatherLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomWeatherView weatherView;

  @NonNull
  public final View headerView;

  @NonNull
  public final IncludedLayoutBinding includedBinding;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views as given; all checks happen in bind.
   */
  public WeatherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomWeatherView weatherView, @NonNull View headerView,
      @NonNull IncludedLayoutBinding includedBinding, @NonNull LinearLayoutCompat contentLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.weatherView = weatherView;
    this.headerView = headerView;
    this.includedBinding = includedBinding;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the view is added only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds2.LayoutIds.weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLayoutBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the missing view.
    int id;
    // Each missing view breaks out of this block to the throw below; the return is reached only
    // when all five are found.
    missingId: {
      id = ResourceIds2.ViewIds.weather_view;
      CustomWeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      id = ResourceIds2.ViewIds.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ResourceIds2.ViewIds.included_layout;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Binding the included view may itself throw if one of its own children is missing.
      IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);

      id = ResourceIds2.ViewIds.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds2.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new WeatherLayoutBinding((ConstraintLayout) rootView, weatherView, headerView,
          includedBinding, contentLayout, recyclerView);
    }
    // getResourceName gives the "package:type/entry" form, so a missing header view yields a
    // message ending in ":id/header_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
