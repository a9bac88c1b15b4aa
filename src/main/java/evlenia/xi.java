package evlenia;

/** Base of a generated FlatBuffers table writer. */
public class xi extends Table {
}
