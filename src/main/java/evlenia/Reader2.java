/*
 * Reader interface with two negative sentinel constants and a read method that takes a
 * DataRequest, returns a long and may throw ReadException.
 */
package evlenia;

public interface Reader2 {
    int RESULT_RETRY = -2;
    int RESULT_EOF = -1;

    long read(DataRequest uri) throws ReadException;
}
