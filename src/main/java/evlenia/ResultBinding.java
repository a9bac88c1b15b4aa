/*
 * View binding for the result layout. inflate always inflates without attaching and adds the root
 * to the parent itself when asked, then hands off to bind. bind looks up each required child by
 * ID, casts the root to ConstraintLayout and exposes it both as rootView and as llCircle. The
 * first missing child stops the lookup with a NullPointerException whose message names that view's
 * resource.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

import com.airbnb.lottie.LottieAnimationView;
import com.manage.file.widget.BaseTitle;

public final class ResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView ivPrimary;

  @NonNull
  public final LottieAnimationView ivSecondary;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout llCircle;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final BaseTitle titleResult;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order differs from field order, with divider last, so callers must match this order.
   */
  public ResultBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionGroup,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull LottieAnimationView ivPrimary, @NonNull LottieAnimationView ivSecondary,
      @NonNull TextView tvMessage, @NonNull ConstraintLayout llCircle, @NonNull Group titleGroup,
      @NonNull BaseTitle titleResult, @NonNull View divider) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.llCircle = llCircle;
    this.titleGroup = titleGroup;
    this.titleResult = titleResult;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the parent supplies layout params without attaching;
    // attaching is done below only on request.
    View root = inflater.inflate(R.layout.result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because it is cast for llCircle; the cast happens only
   * after the first six children are found.
   */
  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break id names the first missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivPrimary;
      LottieAnimationView ivPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimary == null) {
        break missingId;
      }

      id = R.id.ivSecondary;
      LottieAnimationView ivSecondary = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondary == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root layout itself is exposed as llCircle.
      ConstraintLayout llCircle = (ConstraintLayout) rootView;

      id = R.id.titleGroup;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.titleResult;
      BaseTitle titleResult = ViewBindings.findChildViewById(rootView, id);
      if (titleResult == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and llCircle.
      return new ResultBinding(llCircle, actionGroup, btnCancel, btnConfirm, ivPrimary,
          ivSecondary, tvMessage, llCircle, titleGroup, titleResult, divider);
    }
    // getResourceName turns the stored ID into its resource name, which is appended to the decoded
    // prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
