package evlenia;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.peltalio.browser.R;

/** The dashboard's file manager card (layout clean_file_manager); the dashboard reads none of its views. */
public final class FileManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FileManagerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileManagerBinding bind(@NonNull View rootView) {
    return new FileManagerBinding((ConstraintLayout) rootView);
  }
}
