package evlenia;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects path segments and applies them to a {@link Path}.
 */
public class PathStack {
  public final List<PathSegment> paths = new ArrayList<>();

  /**
   * Applies the segments in reverse order of addition.
   */
  public void drawAll(Path destinationPath) {
    for (int i = paths.size() - 1; i >= 0; i--) {
      PathRenderer.draw(destinationPath, paths.get(i));
    }
  }

  public void addPath(PathSegment skiaPath) {
    paths.add(skiaPath);
  }

}
