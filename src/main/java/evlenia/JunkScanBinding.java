/*
 * Caches the junk card's text views, tool tiles and clean view, all found by id from a
 * ConstraintLayout root in the constructor. Nothing is inflated here: bind wraps a card that is
 * already inflated or included, and it is the only way in from a plain View.
 */
package evlenia;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.manage.file.widget.turbo_clean.TurboJunkCleanView;
import com.peltalio.browser.R;

/** The dashboard's junk card (layout clean_junk_scan): its texts, the junk figure and the tool tiles. */
public final class JunkScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final TextView percentText;

  /**
   * The tile fields are whole ConstraintLayouts, so each tile can be handled as a single view.
   */
  @NonNull
  public final ConstraintLayout speedView;

  @NonNull
  public final ConstraintLayout pageThreeView;

  @NonNull
  public final ConstraintLayout clearDataView;

  @NonNull
  public final ConstraintLayout scanView;

  @NonNull
  public final ConstraintLayout toolView;

  @NonNull
  public final TurboJunkCleanView junkCleanView;

  public JunkScanBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Each lookup returns null when its id is absent from the card; no check follows, so a missing
    // view only shows up when a caller uses its field.
    this.titleText = rootView.findViewById(R.id.title_text);
    this.subtitleText = rootView.findViewById(R.id.subtitle_text);
    this.cacheSizeText = rootView.findViewById(R.id.cache_size_text);
    this.fileSizeText = rootView.findViewById(R.id.file_size_text);
    this.percentText = rootView.findViewById(R.id.percent_text);
    this.speedView = rootView.findViewById(R.id.speed_view);
    this.pageThreeView = rootView.findViewById(R.id.page_three_view);
    this.clearDataView = rootView.findViewById(R.id.clear_data_view);
    this.scanView = rootView.findViewById(R.id.scan_view);
    this.toolView = rootView.findViewById(R.id.tool_view);
    this.junkCleanView = rootView.findViewById(R.id.junk_clean_view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkScanBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; any other view type throws ClassCastException here.
    return new JunkScanBinding((ConstraintLayout) rootView);
  }
}
