/*
 * Wraps the views of the turbo_clean_scanned layout in typed, final fields. inflate builds the
 * view tree, optionally adds it to the parent and passes the root to bind. bind looks up each
 * child by id, wraps three of those children in their own binding classes and hands everything to
 * the constructor. If any lookup comes back null, bind throws instead of returning a partial
 * binding.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.manage.file.widget.BaseTitle;
import com.manage.file.widget.turbo_clean.TurboCleanScannedListView;

import com.peltalio.browser.R;

public final class TurboCleanScannedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout resultView;

  @NonNull
  public final ScanInfoBinding infoBinding;

  @NonNull
  public final ProgressBinding progressBinding;

  @NonNull
  public final ConstraintLayout scanText;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView sizeValueText;

  @NonNull
  public final BaseTitle titleBar;

  @NonNull
  public final TextView sizeUnitText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TurboCleanScannedListView scannedListView;

  /**
   * Arguments are stored by position, and several parameter names differ from the fields they
   * fill, e.g. progressId lands in infoBinding and sizeText in toolbarBinding, so callers must
   * follow the parameter order rather than the names.
   */
  public TurboCleanScannedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull BaseTitle toolbarId, @NonNull ScanInfoBinding progressId,
      @NonNull ProgressBinding scanInfoId, @NonNull ToolbarBinding sizeText,
      @NonNull ConstraintLayout scanText, @NonNull TurboCleanScannedListView scannedList,
      @NonNull TextView titleId, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.resultView = infoLayout;
    this.rootLayout = rootLayout;
    this.titleBar = toolbarId;
    this.infoBinding = progressId;
    this.progressBinding = scanInfoId;
    this.toolbarBinding = sizeText;
    this.scanText = scanText;
    this.scannedListView = scannedList;
    this.sizeValueText = titleId;
    this.sizeUnitText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurboCleanScannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurboCleanScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that the parent only supplies layout params; attaching is done
    // separately with addView, so the same root is bound whether or not it was attached.
    View root = inflater.inflate(R.layout.turbo_clean_scanned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurboCleanScannedBinding bind(@NonNull View rootView) {
    // On any missing child view, control leaves this block with the id that was not found.
    int id;
    // id always holds the last id looked up, so after a break it names the child that was not
    // found.
    missingId: {
      id = R.id.contentId;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and later passed as both rootView and rootLayout, so
      // those two fields refer to the same object; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbarId;
      BaseTitle toolbarId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarId == null) {
        break missingId;
      }

      id = R.id.progressId;
      View progressId = ViewBindings.findChildViewById(rootView, id);
      if (progressId == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside this child before any later id in this method
      // is checked.
      ScanInfoBinding binding_progressId = ScanInfoBinding.bind(progressId);

      id = R.id.scanInfoId;
      View scanInfoId = ViewBindings.findChildViewById(rootView, id);
      if (scanInfoId == null) {
        break missingId;
      }
      ProgressBinding binding_scanInfoId = ProgressBinding.bind(scanInfoId);

      id = R.id.sizeTextId;
      View sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }
      ToolbarBinding binding_sizeText = ToolbarBinding.bind(sizeText);

      id = R.id.scanTextId;
      ConstraintLayout scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.scannedListId;
      TurboCleanScannedListView scannedList = ViewBindings.findChildViewById(rootView, id);
      if (scannedList == null) {
        break missingId;
      }

      id = R.id.titleId;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.summaryTextId;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; because they run in this order, when
      // several children are absent only the first missing one in the sequence is reported.
      return new TurboCleanScannedBinding(rootLayout, infoLayout, rootLayout, toolbarId,
          binding_progressId, binding_scanInfoId, binding_sizeText, scanText, scannedList,
          titleId, summaryText);
    }
    // getResourceName turns the numeric id into its resource name, which is appended to the
    // decoded message prefix; the expected view type is not part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{-93, 83, -99, 73, -121, 84,
    -119, 26, -100, 95, -97, 79, -121, 72, -117, 94, -50, 76, -121, 95, -103, 26, -103, 83, -102,
    82, -50, 115, -86, 0, -50}, new byte[]{-18, 58}).concat(missingId));
  }
}
