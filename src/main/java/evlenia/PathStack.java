package evlenia;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects path segments and applies them to a {@link Path}.
 */
public class PathStack {
  public final List<TrimPathContent> paths = new ArrayList<>();

  /**
   * Applies the segments in reverse order of addition.
   */
  public void drawAll(Path destinationPath) {
    for (int i = paths.size() - 1; i >= 0; i--) {
      Utils.applyTrimPathIfNeeded(destinationPath, paths.get(i));
    }
  }

  public void addPath(TrimPathContent skiaPath) {
    paths.add(skiaPath);
  }

}
