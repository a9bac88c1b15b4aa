/*
 * A drawable layer that draws through BaseLayer after setting its paint colour from an opacity
 * animation and, when one is present, a colour filter supplied by a value callback. The
 * constructor builds the opacity animation from the fill data, registers this layer as its update
 * listener and adds it to the layer model. addValueCallback redirects callbacks to that animation
 * or replaces the colour-filter animation, keeping the model's animation list in step. draw does
 * nothing while the fill is hidden.
 */
package evlenia;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

public class FillLayer extends BaseLayer {
    public final String name;
    public final boolean hidden;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    public final LayerModel layer;

    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillLayer(RenderHost renderHost, LayerModel layer, FillData fill) {
        super(renderHost, layer, fill.getCap().toPaintCap(), fill.getJoin().toPaintJoin(),
                fill.getMiterLimit(), fill.getDashPattern(), fill.getDashOffset(), fill.getWidth(), fill.getAlpha());
        this.layer = layer;
        name = fill.getName();
        hidden = fill.isHidden();
        opacity = fill.getOpacity().createAnimation();
        // Listening lets opacity updates reach this layer; adding it to the model places it among
        // the layer's animations.
        opacity.addUpdateListener(this);
        layer.addAnimation(opacity);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are matched by identity, so only the exact AnimatedProperties constants take
        // these branches.
        if (property == AnimatedProperties.OPACITY) {
            opacity.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == AnimatedProperties.COLOR_FILTER) {
            // The old filter animation is removed first, so the model never holds it alongside its
            // replacement.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            // A null callback clears the filter animation, after which draw stops setting a colour
            // filter on the paint.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new StaticKeyframeAnimation<>((ValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        // The cast requires createAnimation to have returned an IntegerAnimation; any other type
        // throws ClassCastException here.
        paint.setColor(((IntegerAnimation) opacity).getIntValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
