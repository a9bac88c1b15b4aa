/*
 * Binds an inflated ad layout to typed fields for its root and nine child views. inflate reads the
 * layout and passes the result to bind. bind looks up each child by id in a fixed order and builds
 * the binding only once all nine are found. The first id that is absent ends the search with a
 * NullPointerException whose message ends with that id's resource name. The binding only holds
 * references and does not change the views.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.manage.file.ad.PbMediaContainer;
import com.manage.file.ad.PbNativeContainer;
import com.peltalio.browser.R;

/**
 * Instances normally come from inflate or bind; the constructor does no checks, so every argument
 * must already be the matching view.
 */
public final class AdLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout adsAdChoices;

  @NonNull
  public final ImageView adsIcon;

  @NonNull
  public final PbMediaContainer adsImage;

  @NonNull
  public final PbNativeContainer adsRootLayout;

  @NonNull
  public final TextView adsSummary;

  @NonNull
  public final TextView adsTitle;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView logo;

  public AdLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout adsAdChoices,
      @NonNull ImageView adsIcon, @NonNull PbMediaContainer adsImage,
      @NonNull PbNativeContainer adsRootLayout, @NonNull TextView adsSummary,
      @NonNull TextView adsTitle, @NonNull Button callToAction, @NonNull CardView cardView,
      @NonNull TextView logo) {
    this.root = root;
    this.adsAdChoices = adsAdChoices;
    this.adsIcon = adsIcon;
    this.adsImage = adsImage;
    this.adsRootLayout = adsRootLayout;
    this.adsSummary = adsSummary;
    this.adsTitle = adsTitle;
    this.callToAction = callToAction;
    this.cardView = cardView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves it holding
    // exactly the missing id, and later views are not searched.
    missingId: {
      id = R.id.be;
      FrameLayout adsAdChoices = ViewBindings.findChildViewById(rootView, R.id.be);
      if (adsAdChoices == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView adsIcon = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (adsIcon == null) {
        break missingId;
      }

      id = R.id.bh;
      PbMediaContainer adsImage = ViewBindings.findChildViewById(rootView, R.id.bh);
      if (adsImage == null) {
        break missingId;
      }

      id = R.id.bi;
      PbNativeContainer adsRootLayout = ViewBindings.findChildViewById(rootView, R.id.bi);
      if (adsRootLayout == null) {
        break missingId;
      }

      id = R.id.bj;
      TextView adsSummary = ViewBindings.findChildViewById(rootView, R.id.bj);
      if (adsSummary == null) {
        break missingId;
      }

      id = R.id.bk;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, R.id.bk);
      if (adsTitle == null) {
        break missingId;
      }

      id = R.id.gr;
      Button callToAction = ViewBindings.findChildViewById(rootView, R.id.gr);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.h1;
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.h1);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.x7;
      TextView logo = ViewBindings.findChildViewById(rootView, R.id.x7);
      if (logo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must itself be a FrameLayout or
      // this cast throws ClassCastException.
      return new AdLayoutBinding((FrameLayout) rootView, adsAdChoices, adsIcon, adsImage,
          adsRootLayout, adsSummary, adsTitle, callToAction, cardView, logo);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
