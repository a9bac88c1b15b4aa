package evlenia;

/**
 * Settings of the event database that ExecutorDb runs over.
 */
public interface DbConfig {
}
