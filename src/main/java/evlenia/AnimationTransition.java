package evlenia;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * Runs an {@link Animation} on the View of the current target when a resource is ready.
 *
 * @param <R> The type of the resource.
 */
public class AnimationTransition<R> implements DataFetcher<R> {
  public final AnimationFactory animationFactory;

  public interface AnimationFactory {
    Animation create(Context context);
  }

  public AnimationTransition(AnimationFactory animationFactory) {
    this.animationFactory = animationFactory;
  }

  @Override
  public boolean handleTransition(R current, DecoderHolder target) {

    View view = target.getView();
    if (view != null) {
      view.clearAnimation();
      view.startAnimation(animationFactory.create(view.getContext()));
    }

    return false;
  }
}
