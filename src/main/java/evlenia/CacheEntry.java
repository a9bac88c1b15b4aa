/*
 * Resolves a stored url string into a full value, with mode choosing how the string is cut and
 * which pieces are joined. Most branches cut the string into two 32-character keys and look them
 * up in leftValues and rightValues. When the string starts with PREFIX, most of those lookups are
 * replaced by decoded constants. The results are joined with decoded strings and any trailing
 * text, and modes 102 and 104 also strip the suffix found by extractSuffix. The maps must hold the
 * keys before resolve is called, and any exception, unknown mode or missing key gives null.
 */
package evlenia;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheEntry {

    /**
     * Marker tested by hasPrefix; in most branches, a url that starts with it resolves to decoded
     * constants instead of map lookups.
     */
    public static final String PREFIX =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public String key;
    public String url;
    /**
     * Maps the first 32 characters of url, or the whole url in mode 101 at length 32, to the left
     * part; ConcurrentHashMap allows it to be filled from other threads while resolve reads it.
     */
    public Map<String, String> leftValues = new ConcurrentHashMap<>();
    /**
     * Maps characters 33 to 64 of url, the second 32-character key, to the right part.
     */
    public Map<String, String> rightValues = new ConcurrentHashMap<>();
    /**
     * Selects the branch of resolve: only 101, 102, 103 and 104 can produce a value, and
     * extractSuffix works only for 102 and 104.
     */
    public int mode;

    public CacheEntry(String key, String url, int mode) {
        this.key = key;
        this.url = url;
        this.mode = mode;
    }

    /**
     * Returns false for a null or empty url, so startsWith is never called on null.
     */
    public boolean hasPrefix() {

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith(PREFIX);

    }

    /**
     * Returns the text that starts two characters after the last place a decoded marker begins;
     * for example, a marker starting at index 10 gives substring(12). Other modes, an empty result
     * or any exception give null.
     */
    public String extractSuffix() {
        try {
            if (mode == 102 || mode == 104) {
                // If the marker is absent, lastIndexOf gives -1 and the cut starts at index 1, so
                // the result is everything but the first character.
                String suffix =
                        url.substring(url.lastIndexOf(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                + 2);
                // An empty suffix is reported as null, so resolve in modes 102 and 104 returns
                // early.
                if (TextUtils.isEmpty(suffix)) {
                    return null;
                } else {
                    return suffix;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The url length fixes the layout: characters 0 to 31 are the left key, 32 is skipped, 33 to
     * 64 are the right key, 65 is skipped and the tail starts at 66. For example, a 70-character
     * url gives the keys url[0..31] and url[33..64] and the 4-character tail url[66..69].
     */
    public String resolve() {

        try {
            switch (mode) {
                case 103:

                    // A length over 66 means there is a tail after the second key; exactly 66
                    // characters match neither branch of this mode and give null.
                    if (url.length() > 66) {

                        String left = null;
                        if (hasPrefix()) {
                            left = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            left = leftValues.get(url.substring(0, 32));
                        }

                        if (left != null) {
                            String right = null;
                            if (hasPrefix()) {
                                right = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                right = rightValues.get(url.substring(33, 65));
                            }

                            if (right != null) {
                                // Joins left, a decoded string, right, another decoded string and
                                // the tail from index 66.
                                return left + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        right +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        url.substring(66);
                            }
                        }

                    } else if (url.length() == 65) {

                        // Exactly 65 characters hold both keys and no tail; here only the left
                        // part can come from the prefix constant, and the right part is always
                        // looked up in rightValues.
                        String left = null;
                        if (hasPrefix()) {
                            left = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            left = leftValues.get(url.substring(0, 32));
                        }

                        if (left != null) {
                            String right = rightValues.get(url.substring(33, 65));

                            if (right != null) {
                                return left +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        right;
                            }
                        }

                    }
                    break;

                case 104:

                    // Mode 104 requires a suffix; without one, the url is not resolved at all.
                    if (extractSuffix() == null) {
                        return null;
                    }

                    // Besides the length, the url must contain a decoded marker before the two
                    // halves are looked up.
                    if (url.length() > 66 && url.contains(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))) {

                        String left = null;
                        if (hasPrefix()) {
                            left = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            left = leftValues.get(url.substring(0, 32));
                        }

                        if (left != null) {
                            String right = null;
                            if (hasPrefix()) {
                                right = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                right = rightValues.get(url.substring(33, 65));
                            }

                            if (right != null) {

                                // substring(65) and then substring(1) drop the skipped character
                                // at 65, so rest starts at 66; every occurrence of the suffix and
                                // of a decoded string is then removed from it.
                                String rest = url.substring(65);
                                rest =
                                        rest.substring(1)
                                                .replace(extractSuffix(), "")
                                                .replace(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), "");
                                // A tail that is empty or only whitespace after stripping is left
                                // out, so the result ends after the second decoded string.
                                if (!TextUtils.isEmpty(rest) && !TextUtils.isEmpty(rest.trim())) {
                                    return left + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            right +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            rest;
                                } else {
                                    return left + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            right +
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                        }
                    }
                    break;
                case 101:

                    // A 32-character url is a bare left key: the stored value plus a decoded
                    // string is returned, and a missing or empty value gives null.
                    if (url.length() == 32) {
                        if (!TextUtils.isEmpty(leftValues.get(url))) {
                            return leftValues.get(url)+StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    } else if (url.length() == 65) {

                        // A 65-character url yields both halves and ends with a decoded string
                        // instead of a tail.
                        String left = null;
                        if (hasPrefix()) {
                            left = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            left = leftValues.get(url.substring(0, 32));
                        }

                        if (left != null) {
                            String right = null;
                            if (hasPrefix()) {
                                right = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                right = rightValues.get(url.substring(33, 65));
                            }

                            if (right != null) {
                                return left + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        right +
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }

                    } else if (url.length() > 66) {

                        String left = null;
                        if (hasPrefix()) {
                            left = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            left = leftValues.get(url.substring(0, 32));
                        }


                        if (left != null) {
                            String right = null;
                            if (hasPrefix()) {
                                right = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                right = rightValues.get(url.substring(33, 65));
                            }

                            if (right != null) {

                                // The tail is kept unchanged and followed by a third decoded
                                // string.
                                String rest = url.substring(66);

                                return left +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + right +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + rest +
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                        }

                    }

                    break;
                case 102:

                    // Mode 102 repeats the tail handling of mode 104 without the contains check,
                    // and appends one more decoded string when a tail remains.
                    if (extractSuffix() == null) {
                        return null;
                    }

                    if (url.length() > 66) {

                        String left = null;
                        if (hasPrefix()) {
                            left = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            left = leftValues.get(url.substring(0, 32));
                        }

                        if (left != null) {
                            String right = null;
                            if (hasPrefix()) {
                                right = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                right = rightValues.get(url.substring(33, 65));
                            }

                            if (right != null) {

                                String rest = url.substring(65);
                                rest =
                                        rest.substring(1)
                                                .replace(extractSuffix(), "")
                                                .replace(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), "");
                                if (!TextUtils.isEmpty(rest) && !TextUtils.isEmpty(rest.trim())) {
                                    return left +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            right +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            rest + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    return left +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            right +
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as one from a null url, is printed and turns into a null result.
            e.printStackTrace();
        }
        return null;
    }

    public int getMode() {
        return mode;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

}
