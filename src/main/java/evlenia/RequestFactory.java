/*
 * Declares a generic factory that builds a DataFetcher from a DataSource and a cache flag.
 */
package evlenia;

public interface RequestFactory<R> {
  DataFetcher<R> create(DataSource dataSource, boolean useCache);
}
