package evlenia;

public interface RequestHandler3 {

	void handle(Request req, TargetUrl url) throws ServiceException;
	
	boolean accepts(Request req, TargetUrl url);
	
	void handleError(Payload payload, String url) throws ServiceException;
}
