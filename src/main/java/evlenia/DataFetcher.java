package evlenia;

import android.view.View;

/** Glide's Transition: applied when a target's resource is ready (ImageViewTarget, AnimationTransition, EmptyMatcher). */
public interface DataFetcher<R> {
    boolean handleTransition(R current, DecoderHolder adapter);

    /** Glide's Transition.ViewAdapter: the view the target shows. */
    interface DecoderHolder {
        View getView();
    }
}
