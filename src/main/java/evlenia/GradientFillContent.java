/*
 * Fills the combined path of its merged sibling shapes with a linear or radial gradient. Keyframe
 * animations drive the colours, opacity, start and end points, and optionally a blur radius and a
 * drop shadow. The constructor creates each animation, registers this object as its listener and
 * adds it to the layer, so every value change reaches onValueChanged and invalidates the drawable.
 * merge collects the Drawable2 contents whose paths are filled. draw rebuilds the path on each
 * frame, takes a shader from a cache keyed by quantized animation progress, and applies the
 * filters and alpha before drawing. setValueCallback can swap in callback-driven animations at
 * runtime.
 */
package evlenia;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements DrawableContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    public static final int CACHE_SCALE = 32;
    /**
     * Keyed by getGradientHash. Entries are only removed when a gradient-colour callback is
     * installed.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray();
    public final Path path = new Path();
    public final Paint paint = new XfermodePaint(1);
    public final RectF boundsRect = new RectF();
    public final BaseKeyframeAnimation<PointF, PointF> endPoint;
    @Nullable
    public BaseKeyframeAnimation<Float, Float> blurRadius;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final List<Drawable2> contents = new ArrayList();
    public final int cacheSteps;
    @Nullable
    public StaticKeyframeAnimation colorCallbackAnimation;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> gradientColor;
    public final GradientType gradientType;
    public final boolean hidden;
    public final BaseLayer layer;
    public final LottieDrawable lottieDrawable;
    @Nullable
    public DropShadowEffect dropShadow;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    /**
     * Holds the last blur radius applied, so draw creates a new BlurMaskFilter only when the value
     * changes.
     */
    public float previousBlurRadius = 0.0F;
    public final BaseKeyframeAnimation<PointF, PointF> startPoint;
    @NonNull
    public final String name;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeLayer builder) {
        this.layer = layer;
        this.name = builder.getName();
        this.hidden = builder.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.gradientType = builder.getGradientType();
        this.path.setFillType(builder.getFillType());
        // Sets how finely animation progress is quantized for the shader cache. A composition
        // duration of 3200 gives 100 steps. A duration under 32 gives 0 steps, which makes every
        // hash 17 and reuses a single cached shader.
        this.cacheSteps = (int)(lottieDrawable.getComposition().getDuration() / 32.0F);
        this.gradientColor = builder.getGradientColor().createAnimation();
        this.gradientColor.addUpdateListener(this);
        layer.addAnimation(this.gradientColor);
        this.opacity = builder.getOpacity().createAnimation();
        this.opacity.addUpdateListener(this);
        layer.addAnimation(this.opacity);
        this.startPoint = builder.getStartPoint().createAnimation();
        this.startPoint.addUpdateListener(this);
        layer.addAnimation(this.startPoint);
        this.endPoint = builder.getEndPoint().createAnimation();
        this.endPoint.addUpdateListener(this);
        layer.addAnimation(this.endPoint);
        // A blur animation exists only when the layer has a blur effect, although setValueCallback
        // can add one later.
        if (layer.getBlurEffect() != null) {
            this.blurRadius = layer.getBlurEffect().getBlurRadius().createAnimation();
            this.blurRadius.addUpdateListener(this);
            layer.addAnimation(this.blurRadius);
        }

        if (layer.getDropShadowEffect() != null) {
            this.dropShadow = new DropShadowEffect(this, layer, layer.getDropShadowEffect());
        }

    }

    /**
     * Returns the cached shader for the current progress hash. On a miss it builds a gradient from
     * the current start and end points, the colours after any callback override, and the stop
     * positions, and CLAMP repeats the end colours beyond the line.
     */
    public final LinearGradient linearGradient() {
        int gradientHash = this.getGradientHash();
        LinearGradient gradient = (LinearGradient)this.linearGradientCache.get((long)gradientHash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = (PointF)this.startPoint.getValue();
            PointF endPoint = (PointF)this.endPoint.getValue();
            GradientColor gradientColor = (GradientColor)this.gradientColor.getValue();
            // resolveColors may overwrite the returned colour array in place when the callback
            // supplies the same number of colours.
            int[] colors = this.resolveColors(gradientColor.getColors());
            float[] positions = gradientColor.getPositions();
            gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
            this.linearGradientCache.put((long)gradientHash, gradient);
            return gradient;
        }
    }

    @Override
    public void mapBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Bounds come from the same union of content paths that draw fills, each transformed by
        // parentMatrix.
        this.path.reset();

        for(int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), parentMatrix);
        }

        this.path.computeBounds(outBounds, false);
        // Pads the bounds by one unit on every side, so 10,10,20,20 becomes 9,9,21,21.
        outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
    }

    /**
     * Rounds each animation's progress into 0..cacheSteps. Starting from 17, it multiplies by 31
     * and by each nonzero step and skips zeros. With 100 steps and progress 0.5, 0 and 0.25, the
     * steps are 50, 0 and 25, so the hash is 17*31*50 = 26350, then 26350*31*25 = 20421250.
     */
    public final int getGradientHash() {
        int startPointProgress = Math.round(this.startPoint.getProgress() * (float)this.cacheSteps);
        int endPointProgress = Math.round(this.endPoint.getProgress() * (float)this.cacheSteps);
        int colorProgress = Math.round(this.gradientColor.getProgress() * (float)this.cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }

        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }

        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }

        return hash;
    }

    @Override
    public <T> void setValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // The opacity callback is set on the existing animation instead of replacing it.
        if (property == LottieProperty.OPACITY) {
            this.opacity.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is removed from the layer first so the layer stops updating
            // it. A null callback leaves no filter animation.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new StaticKeyframeAnimation((LottieValueCallback) callback);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }
        } else if (property == LottieProperty.GRADIENT_COLOR) {
            if (this.colorCallbackAnimation != null) {
                this.layer.removeAnimation(this.colorCallbackAnimation);
            }
            if (callback == null) {
                this.colorCallbackAnimation = null;
            } else {
                // The hash does not include callback colours, so shaders cached with the old
                // colours have to be dropped before the callback takes effect.
                this.linearGradientCache.clear();
                this.radialGradientCache.clear();
                this.colorCallbackAnimation = new StaticKeyframeAnimation((LottieValueCallback) callback);
                this.colorCallbackAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorCallbackAnimation);
            }
        } else if (property == LottieProperty.BLUR_RADIUS) {
            if (this.blurRadius != null) {
                this.blurRadius.setValueCallback((LottieValueCallback<Float>) callback);
            } else {
                // With no blur effect on the layer, a callback-driven animation is created and
                // registered just like the constructor's.
                this.blurRadius = new StaticKeyframeAnimation((LottieValueCallback) callback);
                this.blurRadius.addUpdateListener(this);
                this.layer.addAnimation(this.blurRadius);
            }
        } else if (property == LottieProperty.DROP_SHADOW_COLOR && this.dropShadow != null) {
            this.dropShadow.setColorCallback((LottieValueCallback) callback);
        } else if (property == LottieProperty.DROP_SHADOW_OPACITY && this.dropShadow != null) {
            this.dropShadow.setOpacityCallback((LottieValueCallback) callback);
        } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && this.dropShadow != null) {
            this.dropShadow.setDirectionCallback((LottieValueCallback) callback);
        } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && this.dropShadow != null) {
            this.dropShadow.setDistanceCallback((LottieValueCallback) callback);
        } else if (property == LottieProperty.DROP_SHADOW_RADIUS && this.dropShadow != null) {
            this.dropShadow.setRadiusCallback((LottieValueCallback) callback);
        }
    }

    /**
     * Returns the input unchanged when there is no colour callback. When the lengths match, the
     * callback values are copied into the given array. Otherwise a new array sized to the callback
     * is returned, so 3 input colours with 4 callback colours yields a new int[4].
     */
    public final int[] resolveColors(int[] colors) {
        if (this.colorCallbackAnimation != null) {
            Integer[] callbackColors = (Integer[])this.colorCallbackAnimation.getValue();
            if (colors.length == callbackColors.length) {
                for(int i = 0; i < colors.length; ++i) {
                    colors[i] = callbackColors[i];
                }
            } else {
                colors = new int[callbackColors.length];
                for(int i = 0; i < callbackColors.length; ++i) {
                    colors[i] = callbackColors[i];
                }
            }
        }

        return colors;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!this.hidden) {
            Trace.beginSection("");
            // The path is rebuilt on every frame because each content's path and parentMatrix can
            // change between frames.
            this.path.reset();

            for(int i = 0; i < this.contents.size(); ++i) {
                this.path.addPath(this.contents.get(i).getPath(), parentMatrix);
            }

            this.path.computeBounds(this.boundsRect, false);
            Shader shader;
            if (this.gradientType == GradientType.LINEAR) {
                shader = this.linearGradient();
            } else {
                shader = this.radialGradient();
            }

            // The gradient points are in untransformed coordinates while the path was already
            // transformed, so the shader is mapped with the same matrix.
            shader.setLocalMatrix(parentMatrix);
            this.paint.setShader(shader);
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter(this.colorFilterAnimation.getValue());
            }
            if (this.blurRadius != null) {
                float blurRadius = this.blurRadius.getValue();
                // A radius of 0 removes the mask filter. Any other radius equal to the previous
                // one keeps the filter already set on the paint.
                if (blurRadius == 0.0F) {
                    this.paint.setMaskFilter(null);
                } else if (blurRadius != this.previousBlurRadius) {
                    BlurMaskFilter blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
                    this.paint.setMaskFilter(blurFilter);
                }
                this.previousBlurRadius = blurRadius;
            }
            if (this.dropShadow != null) {
                this.dropShadow.applyTo(this.paint);
            }
            // Scales parentAlpha (0..255) by the opacity percentage. With parentAlpha 255 and
            // opacity 50, this is 1*50/100*255 = 127.5, which truncates to 127. The clamp keeps
            // out-of-range opacity inside 0..255.
            int alpha = (int)(((float) parentAlpha / 255.0F * (float) this.opacity.getValue() / 100.0F) * 255.0F);
            this.paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
            canvas.drawPath(this.path, this.paint);
            Trace.endSection("");
        }
    }

    /**
     * The gradient is centred on the start point and its radius is the distance to the end point.
     * A start of (0,0) and an end of (3,4) give a radius of 5.
     */
    public final RadialGradient radialGradient() {
        int gradientHash = this.getGradientHash();
        RadialGradient gradient = (RadialGradient)this.radialGradientCache.get((long)gradientHash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = (PointF)this.startPoint.getValue();
            PointF endPoint = (PointF)this.endPoint.getValue();
            GradientColor gradientColor = (GradientColor)this.gradientColor.getValue();
            int[] colors = this.resolveColors(gradientColor.getColors());
            float[] positions = gradientColor.getPositions();
            float x0 = startPoint.x;
            float y0 = startPoint.y;
            float x1 = endPoint.x;
            float y1 = endPoint.y;
            float radius = (float)Math.hypot((double)(x1 - x0), (double)(y1 - y0));
            // RadialGradient rejects a radius that is not positive, so coincident points fall back
            // to 0.001.
            float clamped = radius <= 0.0F ? 0.001F : radius;
            gradient = new RadialGradient(x0, y0, clamped, colors, positions, Shader.TileMode.CLAMP);
            this.radialGradientCache.put((long)gradientHash, gradient);
            return gradient;
        }
    }

    @Override
    public void merge(List<Content> contentsToAdd, List<Content> contentsAfter) {
        // Only contents that come after this fill and implement Drawable2 are appended. Repeated
        // calls append again without checking for duplicates.
        for(int i = 0; i < contentsAfter.size(); ++i) {
            Content content = contentsAfter.get(i);
            if (content instanceof Drawable2) {
                this.contents.add((Drawable2)content);
            }
        }

    }

    @NonNull
    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onValueChanged() {
        // Any registered animation change redraws the whole drawable.
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveKeypath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, (KeyPathElement)this);
    }
}
