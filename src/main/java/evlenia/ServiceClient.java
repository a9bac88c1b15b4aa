package evlenia;

import java.util.List;

public interface ServiceClient  {

	public void submitEntry(Entry config, TargetUrl target) throws ServiceException;
		
	public List<Config> convertEntries(List<Entry> config);
	public boolean isValidEntry(Entry config, TargetUrl target);

	public List<Entry> listEntries(Config config, TargetUrl target) throws ServiceException;
	@ApiMarker2 public Config getConfig();
	@ApiMarker2 public int getVersion();
}
