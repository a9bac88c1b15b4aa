package evlenia;

public class BrowserException3 extends BaseBrowserException
{

    private static final long serialVersionUID = -23506263930279460L;

    public BrowserException3(final String msg)
    {
       super(msg);
    }
    
}
