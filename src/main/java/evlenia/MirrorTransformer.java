/*
 * Rebuilds the inherited offsetMatrix so plot coordinates start at the left plot edge and the
 * bottom inset. When mirrored, it flips x around the right inset instead.
 */
package evlenia;

public class MirrorTransformer extends ViewportTransform {
    
    public MirrorTransformer(final ChartHost host) {
        super(host);
    }
    
    @Override
    public void updateTranslation(final boolean mirrored) {
        offsetMatrix.reset();
        if (!mirrored) {
            offsetMatrix.postTranslate(
                    state.getPlotLeft(),
                    state.getHeight() - state.getBottomInset()
            );
        } else {
            // Translating by the negated right edge and then scaling x by -1 maps x to (right edge
            // minus x). With width 500 and right inset 20, x 0 becomes 480.
            offsetMatrix.setTranslate(
                    - (state.getWidth() - state.getRightInset()),
                    state.getHeight() - state.getBottomInset()
            );
            offsetMatrix.postScale(-1.f, 1.f);
        }
    }
    
}
