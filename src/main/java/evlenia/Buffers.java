package evlenia;

import java.nio.Buffer;

/** Guava's Java8Compatibility: Buffer calls through the Buffer type (CharStreams). */
public final class Buffers {
    public static void flip(Buffer buffer) {
        buffer.flip();
    }

    public static void clear(Buffer buffer) {
        buffer.clear();
    }
}
