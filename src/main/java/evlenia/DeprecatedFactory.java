package evlenia;

@Deprecated
@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE)
public class DeprecatedFactory implements ServiceFactory, CookieSpecProvider {
    @Override
    public ServiceClient create(HttpParams2 params) {
        return new DefaultServiceClient();
    }

    @Override
    public ServiceClient create(AdRequest3 context) {
        return new DefaultServiceClient();
    }
}
