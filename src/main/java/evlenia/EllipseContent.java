/*
 * Builds a Lottie ellipse outline from animated size and position values and caches it until
 * either animation changes. The constructor registers both animations with the layer and listens
 * to them; each update calls invalidate, which clears the cache and asks the drawable to redraw.
 * getPath rebuilds the outline from four cubic curves placed on the current position. It then lets
 * the simultaneous trim segments gathered in setContents change the path.
 */
package evlenia;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.List;

public class EllipseContent implements Drawable2, BaseKeyframeAnimation.AnimationListener, KeyPathElement {

  /**
   * Fraction of each half-axis used as the control-point offset for every quarter curve. For a
   * size of 100x60, the offsets come to about 27.61 and 16.57.
   */
  public static final float CONTROL_POINT_RATIO = .55228f;
  public final String name;
  public final LottieDrawable drawable;
  public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  public final BaseKeyframeAnimation<?, PointF> positionAnimation;
  public final EllipseShape data;
  /**
   * True while path matches the current animation values; invalidate clears it.
   */
  public boolean isPathValid;
  public final Path path = new Path();
  public final PathStack pathStack = new PathStack();

  public EllipseContent(LottieDrawable drawable, BaseLayer layer, EllipseShape ellipseShape) {
    this.name = ellipseShape.getName();
    this.drawable = drawable;
    this.sizeAnimation = ellipseShape.getSize().createAnimation();
    this.positionAnimation = ellipseShape.getPosition().createAnimation();
    this.data = ellipseShape;

    layer.addAnimation(sizeAnimation);
    layer.addAnimation(positionAnimation);

    sizeAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
  }

  /**
   * Takes only earlier contents that are segments with SIMULTANEOUSLY merge mode. They are stacked
   * for getPath to apply, and each is told that this ellipse owns it.
   */
  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof PathSegment) {
        PathSegment pathSegment = (PathSegment) content;
        if (pathSegment.getType() == TrimPathShape.MergeMode.SIMULTANEOUSLY) {
          pathStack.addPath(pathSegment);
          pathSegment.setOwner(this);
        }
      }
    }
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    if (isPathValid) {
      return path;
    }

    path.reset();

    // A hidden ellipse is cached as an empty path, so it is not rebuilt on every call.
    if (data.isHidden()) {
      isPathValid = true;
      return path;
    }

    PointF size = sizeAnimation.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;

    float cWidth = CONTROL_POINT_RATIO * halfWidth;
    float cHeight = CONTROL_POINT_RATIO * halfHeight;

    path.reset();
    // Both branches start at the top point (0, -halfHeight). The reversed branch runs through
    // left, bottom and right, the other through right, bottom and left, so only the winding
    // direction differs.
    if (data.isReversed()) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - cWidth, -halfHeight, -halfWidth, 0 - cHeight, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 + cHeight, 0 - cWidth, halfHeight, 0, halfHeight);
      path.cubicTo(0 + cWidth, halfHeight, halfWidth, 0 + cHeight, halfWidth, 0);
      path.cubicTo(halfWidth, 0 - cHeight, 0 + cWidth, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + cWidth, -halfHeight, halfWidth, 0 - cHeight, halfWidth, 0);
      path.cubicTo(halfWidth, 0 + cHeight, 0 + cWidth, halfHeight, 0, halfHeight);
      path.cubicTo(0 - cWidth, halfHeight, -halfWidth, 0 + cHeight, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 - cHeight, 0 - cWidth, -halfHeight, 0, -halfHeight);
    }
    // The curves are built around the origin and shifted afterwards, so the position value becomes
    // the ellipse centre.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();

    pathStack.drawAll(path);
    isPathValid = true;
    return path;
  }

  @Override
  public <T> void addValueCallback(final T property, @Nullable final LottieValueCallback<T> callback) {
    // Only SIZE and POSITION are handled, matched by identity; other properties are ignored.
    if (property == LottieProperty.SIZE) {
      sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == LottieProperty.POSITION) {
      positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    }
  }

  @Override public void onValueChanged() {
    invalidate();
  }

  public final void invalidate() {
    isPathValid = false;
    drawable.invalidateSelf();
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }
}
