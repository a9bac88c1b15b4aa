/*
 * Holds the card's views, found once by id under a ConstraintLayout root: four text tiles, an
 * inner layout, two storage texts and a progress bar. bind() takes a view that is already inflated
 * and casts it, so the root of that layout must be a ConstraintLayout.
 */
package evlenia;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.peltalio.browser.R;

/** The dashboard's deep clean card (layout clean_deep_clean): the storage figures and the per-app clean tiles. */
public final class DeepCleanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tikTokView;

  @NonNull
  public final AppCompatTextView telegramView;

  @NonNull
  public final AppCompatTextView usageView;

  @NonNull
  public final AppCompatTextView facebookView;

  @NonNull
  public final ConstraintLayout deepCleanView;

  @NonNull
  public final TextView usedStorageText;

  @NonNull
  public final TextView totalStorageText;

  @NonNull
  public final ProgressBar storageProgress;

  /**
   * Lookups search the whole tree below rootView, so each id must be unique in the layout; an id
   * that is absent leaves its field null.
   */
  public DeepCleanBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.tikTokView = rootView.findViewById(R.id.tiktok_view);
    this.telegramView = rootView.findViewById(R.id.telegram_view);
    this.usageView = rootView.findViewById(R.id.usage_view);
    this.facebookView = rootView.findViewById(R.id.facebook_view);
    this.deepCleanView = rootView.findViewById(R.id.deep_clean_view);
    this.usedStorageText = rootView.findViewById(R.id.used_storage_text);
    this.totalStorageText = rootView.findViewById(R.id.total_storage_text);
    this.storageProgress = rootView.findViewById(R.id.storage_progress);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepCleanBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view passed is not a ConstraintLayout.
    return new DeepCleanBinding((ConstraintLayout) rootView);
  }
}
