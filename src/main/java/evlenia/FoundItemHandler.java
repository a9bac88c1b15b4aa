/*
 * Wraps a single-item callback so that it only sees a non-null item, and records that one was
 * delivered in a shared boolean holder that its creator can check afterwards.
 */
package evlenia;

import com.component.news.model.NewsItemBean;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class FoundItemHandler extends FunctionBase implements Callback1 {
  public final Callback1<NewsItemBean, Unit> callBack;
  public final Ref.BooleanRef found;

  public FoundItemHandler(Ref.BooleanRef booleanRef, Callback1<? super NewsItemBean, Unit> callback1) {
    super(1);
    this.found = booleanRef;
    this.callBack = (Callback1<NewsItemBean, Unit>) callback1;
  }

  @Override // evlenia.Callback1
  public Object invoke(Object obj) {
    invoke((NewsItemBean) obj);
    return Unit.INSTANCE;
  }

  public final void invoke(@Nullable NewsItemBean newsItemBean) {
    // A null item means the picker found nothing unused, so the flag stays false and the wrapped
    // callback is not called.
    if (newsItemBean != null) {
      this.found.element = true;
      this.callBack.invoke(newsItemBean);
    }
  }
}
