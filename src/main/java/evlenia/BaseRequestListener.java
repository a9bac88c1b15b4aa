/*
 * Abstract Glide request listener whose removal hook does nothing, while subclasses must supply a
 * failure callback that also receives the resource, data source and a last-resource flag.
 */
package evlenia;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class BaseRequestListener<ResourceT> implements RequestListener<ResourceT> {

  public void onRemoved(Object target) {
    // Do nothing.
  }

  public abstract boolean onLoadFailed(
      ResourceT resource,
      Object model,
      Target<ResourceT> target,
      DataSource dataSource,
      boolean isFirstResource,
      boolean isLastResource);
}
