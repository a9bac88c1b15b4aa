/*
 * Wraps a byte array as ByteContent, passing -1 instead of its length.
 */
package evlenia;

public class UnsizedByteContent extends ByteContent {
    public UnsizedByteContent(byte[] buffer) {
        super(buffer, -1L);
    }
}
