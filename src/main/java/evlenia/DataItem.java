package evlenia;

/**
 * One item of a data source's result (TimedDataSource.getData).
 */
public class DataItem {
}
