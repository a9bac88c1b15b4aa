/*
 * Null and empty checks for strings: isEmpty treats null and zero length alike, and nullIfEmpty
 * maps both to null.
 */
package evlenia;

public final class StringUtils {

    /**
     * 如果字符序列为空，返回 null
     */
    public static String nullIfEmpty(String str) {
        return isEmpty(str) ? null : str;
    }

    /**
     * 确认字符串是否为null或空字符串
     *
     * @param str 待判别的字符串
     */
    public static boolean isEmpty(String str) {
        // A string of spaces counts as not empty here.
        return str==null||str.length()==0;
    }

}
