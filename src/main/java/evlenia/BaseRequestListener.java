package evlenia;

@Deprecated
public abstract class BaseRequestListener<ResourceT> implements RequestListener<ResourceT> {

  public void onRemoved(Object target) {
    // Do nothing.
  }

  public abstract boolean onLoadFailed(
      ResourceT resource,
      Object model,
      Target2<ResourceT> target,
      DataSource dataSource,
      boolean isFirstResource,
      boolean isLastResource);
}
