/*
 * Swaps the high and low four bits of every byte, for byte arrays and for strings in the platform
 * default charset.
 */
package evlenia;

public class ByteSwapper {

    public static byte[] swapNibbles(byte[] bs) {
        byte[] r = new byte[bs.length];
        for (int i = 0; i < bs.length; i++)
            r[i] = (byte) ((((bs[i] >> 4) & 0xf)) | (((bs[i] & 0xf) << 4)));
        return r;
    }

    public static byte[] swapNibblesOf(String s){
        return swapNibbles(s.getBytes());
    }
    public static String swapToString(byte[] bs) { return new String(swapNibbles(bs)); }
}
