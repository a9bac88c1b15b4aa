package evlenia;

/**
 * Interface for classes that provide a data source.
 *
 */
public interface DataSourceProvider {

    /**
     * Returns the {@link DataSource} object backed by this data source provider.
     * @return data source.
     */
    DataSource source();
}
