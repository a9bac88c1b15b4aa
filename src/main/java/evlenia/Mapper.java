package evlenia;

/**
 * Maps a buffer to an int value.
 */
public interface Mapper {

    int apply(Buffer2 buffer) throws MapperException;
}
