package evlenia;

import java.util.ArrayList;

/**
 * Interface of a result from data source.
 */
public interface TimedDataSource
{
	long getTimestamp();

	/**
	 * @return Data list, or null.
	 */
	@Nullable
	ArrayList<DataItem> getData();
}
