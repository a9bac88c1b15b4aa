/*
 * Supplies an animated shape path for drawing and caches it until the path animation or a merged
 * path segment reports a change. The constructor registers the animation with the layer and
 * listens to it; onContentsChanged subscribes to earlier path segments set to merge
 * simultaneously, and getPath rebuilds the path from the current animation value with those
 * segments applied.
 */
package evlenia;

import android.graphics.Path;

import java.util.List;

public class ShapePathContent implements Drawable2, BaseKeyframeAnimation.AnimationListener {

  public final String name;
  public final boolean hidden;
  public final RenderDrawable owner;
  public final PathStack stack = new PathStack();
  public final BaseKeyframeAnimation<?, Path> pathAnimation;

  public final Path path = new Path();

  public boolean pathCached;

  public ShapePathContent(RenderDrawable owner, RenderLayer layer, TrimPathModel trimPath) {
    name = trimPath.getName();
    hidden = trimPath.isHidden();
    this.owner = owner;
    pathAnimation = trimPath.getShapePath().createAnimation();
    layer.addAnimation(pathAnimation);
    pathAnimation.addUpdateListener(this);
  }

  public final void invalidate() {
    pathCached = false;
    owner.invalidateSelf();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathCached) {
      return path;
    }

    path.reset();

    // A hidden shape caches an empty path, so later calls skip the rebuild until invalidate runs.
    if (hidden) {
      pathCached = true;
      return path;
    }

    Path path = pathAnimation.getValue();
    // No animation value yet: the empty path is returned without caching, so the next call tries
    // again.
    if (path == null) {
      return this.path;
    }
    this.path.set(path);
    this.path.setFillType(Path.FillType.EVEN_ODD);
    stack.drawAll(this.path);
    pathCached = true;
    return this.path;
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void onContentsChanged(
      List<ContentItem> contentsBefore,
      List<ContentItem> contentsAfter) {
    // Only the items listed before this content are considered.
    for (int i = 0; i < contentsBefore.size(); i++) {
      ContentItem content = contentsBefore.get(i);
      if (content instanceof PathSegment) {
        PathSegment pathGroup = (PathSegment) content;
        if (pathGroup.getType() == TrimPathShape.MergeMode.SIMULTANEOUSLY) {
          stack.addPath(pathGroup);
          pathGroup.addListener(this);
        }
      }
    }
  }
}
