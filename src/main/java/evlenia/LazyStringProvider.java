package evlenia;

@ThreadSafe(threading = ImmutabilityMode.IMMUTABLE)
@ApiMarker2
public class LazyStringProvider implements ClientProvider {

	public LazyStringProvider() {
		this(null);
	}
	
	public LazyStringProvider(String[] names) {
		this.names = names;
	}
	
	public final String[] names;
	public volatile ServiceClient cache;
	
	@Override
	public ServiceClient getService(AdRequest3 request) {
		if (cache == null) {
			synchronized (this) {
				if (cache == null) {
					cache = new ServiceClientImpl(names);
				}
			}
		}
        return cache;
	}
}
