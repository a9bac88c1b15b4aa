/*
 * Mutable holder for a result's message, numeric code, extra payload and count.
 */
package evlenia;

public class AdResultInfo {
    public String message;
    public int code;
    public Object extra;
    public int count;
}
