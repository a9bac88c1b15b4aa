/*
 * Holds typed references to the root ConstraintLayout and fifteen child views of R.layout.fr, so
 * callers reach them without repeated lookups. Callers get an instance from inflate, which builds
 * the view tree and then calls bind, or from bind on a tree they already inflated. bind looks up
 * each child id in a fixed order and either passes all of them to the constructor or throws at the
 * first one that is absent. Every field is final and set once by the constructor.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.component.gpt.ui.AiArticleSummaryView;
import com.component.gpt.ui.AiVideoSummaryView;
import com.peltalio.browser.R;

/**
 * A view binding implementation for {@code R.layout.fr}.
 */
public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * The root view of this binding. Do not store a reference to this object in static fields as it
   * may hold a reference to an outdated context through its root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view at {@code R.id.bm}.
   */
  @NonNull
  public final AiArticleSummaryView aiArticleSummary;

  /**
   * The view at {@code R.id.bn}.
   */
  @NonNull
  public final AiVideoSummaryView aiVideoSummary;

  /**
   * The view at {@code R.id.nf}.
   */
  @NonNull
  public final FrameLayout flAiArticleSummary;

  /**
   * The view at {@code R.id.ng}.
   */
  @NonNull
  public final FrameLayout flAiVideoSummary;

  /**
   * The view at {@code R.id.os}.
   */
  @NonNull
  public final Guideline guideLineAiBottom;

  /**
   * The view at {@code R.id.ot}.
   */
  @NonNull
  public final Guideline guideLineAiTop;

  /**
   * The view at {@code R.id.yg}.
   */
  @NonNull
  public final TextView menus;

  /**
   * The view at {@code R.id.yp}.
   */
  @NonNull
  public final ImageView more;

  /**
   * The view at {@code R.id.a65}.
   */
  @NonNull
  public final AppCompatImageView searchInputCancel;

  /**
   * The view at {@code R.id.a67}.
   */
  @NonNull
  public final AppCompatImageView searchInputRefresh;

  /**
   * The view at {@code R.id.a93}.
   */
  @NonNull
  public final AppCompatImageView sugguestEngineIcon;

  /**
   * The view at {@code R.id.abd}.
   */
  @NonNull
  public final ConstraintLayout topSearch;

  /**
   * The view at {@code R.id.abe}.
   */
  @NonNull
  public final TextView topText;

  /**
   * The view at {@code R.id.aj_}.
   */
  @NonNull
  public final FrameLayout webLayout;

  /**
   * The view at {@code R.id.aja}.
   */
  @NonNull
  public final ProgressBar webLoadingProgressBar;

  public FragmentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiArticleSummaryView aiArticleSummary, @NonNull AiVideoSummaryView aiVideoSummary,
      @NonNull FrameLayout flAiArticleSummary, @NonNull FrameLayout flAiVideoSummary,
      @NonNull Guideline guideLineAiBottom, @NonNull Guideline guideLineAiTop,
      @NonNull TextView menus, @NonNull ImageView more,
      @NonNull AppCompatImageView searchInputCancel,
      @NonNull AppCompatImageView searchInputRefresh,
      @NonNull AppCompatImageView sugguestEngineIcon, @NonNull ConstraintLayout topSearch,
      @NonNull TextView topText, @NonNull FrameLayout webLayout,
      @NonNull ProgressBar webLoadingProgressBar) {
    this.rootView = rootView;
    this.aiArticleSummary = aiArticleSummary;
    this.aiVideoSummary = aiVideoSummary;
    this.flAiArticleSummary = flAiArticleSummary;
    this.flAiVideoSummary = flAiVideoSummary;
    this.guideLineAiBottom = guideLineAiBottom;
    this.guideLineAiTop = guideLineAiTop;
    this.menus = menus;
    this.more = more;
    this.searchInputCancel = searchInputCancel;
    this.searchInputRefresh = searchInputRefresh;
    this.sugguestEngineIcon = sugguestEngineIcon;
    this.topSearch = topSearch;
    this.topText = topText;
    this.webLayout = webLayout;
    this.webLoadingProgressBar = webLoadingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, and the root is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the root by hand, so the value passed
    // to bind is the layout's own root rather than the parent. A non-null parent still lets the
    // inflater build layout params for the root. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires rootView itself to be a ConstraintLayout; any other root type
   * gives a ClassCastException even when every child is found.
   */
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the id that failed. For example, if R.id.bm and R.id.bn resolve but R.id.nf
    // does not, id is R.id.nf when the block is left.
    int id;
    // Any break skips the return and lands on the error path below. Lookups run in field order, so
    // only the first missing id is reported even when several are absent.
    missingId: {
      id = R.id.bm;
      AiArticleSummaryView aiArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (aiArticleSummary == null) {
        break missingId;
      }

      id = R.id.bn;
      AiVideoSummaryView aiVideoSummary = ViewBindings.findChildViewById(rootView, id);
      if (aiVideoSummary == null) {
        break missingId;
      }

      id = R.id.nf;
      FrameLayout flAiArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (flAiArticleSummary == null) {
        break missingId;
      }

      id = R.id.ng;
      FrameLayout flAiVideoSummary = ViewBindings.findChildViewById(rootView, id);
      if (flAiVideoSummary == null) {
        break missingId;
      }

      id = R.id.os;
      Guideline guideLineAiBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineAiBottom == null) {
        break missingId;
      }

      id = R.id.ot;
      Guideline guideLineAiTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineAiTop == null) {
        break missingId;
      }

      id = R.id.yg;
      TextView menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.yp;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.a65;
      AppCompatImageView searchInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchInputCancel == null) {
        break missingId;
      }

      id = R.id.a67;
      AppCompatImageView searchInputRefresh = ViewBindings.findChildViewById(rootView, id);
      if (searchInputRefresh == null) {
        break missingId;
      }

      id = R.id.a93;
      AppCompatImageView sugguestEngineIcon = ViewBindings.findChildViewById(rootView, id);
      if (sugguestEngineIcon == null) {
        break missingId;
      }

      id = R.id.abd;
      ConstraintLayout topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.abe;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.aj_;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.aja;
      ProgressBar webLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webLoadingProgressBar == null) {
        break missingId;
      }

      return new FragmentSummaryBinding((ConstraintLayout) rootView, aiArticleSummary,
          aiVideoSummary, flAiArticleSummary, flAiVideoSummary, guideLineAiBottom, guideLineAiTop,
          menus, more, searchInputCancel, searchInputRefresh, sugguestEngineIcon, topSearch,
          topText, webLayout, webLoadingProgressBar);
    }
    // getResourceName turns the numeric id back into its resource name, and it runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null field; the message is the decoded text
    // followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
