package evlenia;

public interface ByteTransformer extends Transformer4 {
    byte[] transformBytes(byte[] sourceBytes) throws TransformException;
}
