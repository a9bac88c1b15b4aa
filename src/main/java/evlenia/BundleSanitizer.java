/*
 * Rewrites Bundle entries whose keys end in a type suffix so that each value sits under the key
 * with the suffix cut off, after checking that the value's runtime type matches the suffix.
 * sanitizeEntry handles one key: it logs mismatches through EventLogger4 and returns false, and it
 * writes into a target bundle while reading string lists from a source bundle. sanitizeAll passes
 * every key of the source bundle to sanitizeEntry. sanitizeForVersion is a stricter pass over a
 * single bundle. A stored mode and ResultDispatcher.dispatch gate it, and it rejects the bundle at
 * the first bad key. Every suffix text comes from StringCipher.decode.
 */
package evlenia;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class BundleSanitizer {

    static {
        new SparseArray<>();
    }

    /**
     * str is the key and obj its value. Results go into bundle, and oldBundle is read only for
     * string lists. Returns true when the key's suffix is recognised and obj has a matching type.
     * A key over the length limit throws instead of returning false.
     */
    public static boolean sanitizeEntry(String str, Object obj, Bundle bundle, Bundle oldBundle) {
        // Stays -1 throughout and is passed as text as the first argument of every log call.
        int intValue = -1;
        // Decoded once and used only in the log call for an empty key.
        String reason = StringCipher.decode(new byte[]{}, new byte[]{});

        // A null or empty key is logged and rejected before either bundle is touched.
        if (TextUtils.isEmpty(str)) {
            String strValueOf = String.valueOf(intValue); // Tipo en texto

            EventLogger4.logEvent(strValueOf, str,
                    StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}), reason);
            return false;
        } else if (str.length() > 60) {
            throw new IllegalArgumentException(StringCipher.decode(new byte[]{}, new byte[]{}) + intValue
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + str);
        } else {
            boolean handled;

            // The suffixes are tried in this order, and the first one the key ends with decides
            // the type. The scalar branches cut the final two characters to form the new key.
            if (str.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // Valor String
                // For example, a 7-character key becomes a 5-character key.
                String strippedKey = str.substring(0, str.length() - 2);

                if (obj instanceof String) {
                    // The suffixed entry is removed first so that it does not remain next to the
                    // stripped one.
                    bundle.remove(str);
                    bundle.putString(strippedKey, (String) obj);
                    handled = true;
                } else if (obj == null) {
                    bundle.remove(str);
                    bundle.putString(strippedKey, null);
                    handled = true;
                } else {
                    EventLogger4.logEvent(String.valueOf(intValue), str,
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{})); // Registra error de tipo
                    handled = false;
                }
            } else if (str.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // Valor entero
                // Both widths are accepted and kept as they are, so an Integer goes through putInt
                // and a Long through putLong.
                if (obj instanceof Integer || obj instanceof Long) {
                    bundle.remove(str);
                    String strippedKey = str.substring(0, str.length() - 2);

                    if (obj instanceof Integer) {
                        bundle.putInt(strippedKey, (Integer) obj);
                    } else if (obj instanceof Long) {
                        bundle.putLong(strippedKey, (Long) obj);
                    }
                    handled = true;
                } else {
                    EventLogger4.logEvent(String.valueOf(intValue), str,
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{})); // Registra error
                    handled = false;
                }
            } else if (str.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // Valor real
                // Both Double and Float are accepted and stored with their own put method.
                if (obj instanceof Double || obj instanceof Float) {
                    bundle.remove(str);

                    if (obj instanceof Double) {
                        bundle.putDouble(str.substring(0, str.length() - 2), (Double) obj);
                    } else if (obj instanceof Float) {
                        bundle.putFloat(str.substring(0, str.length() - 2), (Float) obj);
                    }
                    handled = true;
                } else {
                    EventLogger4.logEvent(String.valueOf(intValue), str,
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    handled = false;
                }
            } else if (str.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // Valor booleano
                if (obj instanceof Boolean) {
                    bundle.remove(str);
                    bundle.putBoolean(str.substring(0, str.length() - 2), (Boolean) obj);
                    handled = true;
                } else {
                    EventLogger4.logEvent(String.valueOf(intValue), str,
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    handled = false;
                }
            } else if (str.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // Lista de strings

                // The list is read from oldBundle under the suffixed key rather than taken from
                // obj.
                List<String> arrayList = oldBundle.getStringArrayList(str);
                JSONArray jSONArray = new JSONArray();

                if (arrayList != null) {
                    int size = arrayList.size();

                    for (int index = 0; index < size; index++) { // Recorre array
                        String item = arrayList.get(index);
                        boolean valid = true;

                        // A null item is logged and left out of the JSON output.
                        if (item == null) {
                            EventLogger4.logEvent(String.valueOf(intValue), str,
                                    StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{})); // Registra error
                            valid = false;
                        } else if (item.length() > 1024) {
                            int length = item.length();
                            EventLogger4.logEvent(String.valueOf(intValue), str,
                                    StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{})); // Registra error
                            // For example, a 2000-character item has its list slot replaced with
                            // its first 50 characters, three decoded fragments and "2000".
                            arrayList.set(index, item.substring(0, 50)
                                    + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + length); // Trunca
                        }

                        if (valid) {
                            jSONArray.put(item); // Agrega valido
                        }
                    }

                    bundle.remove(str);
                    // The list branch cuts three characters from the key and stores the surviving
                    // items as JSON array text.
                    bundle.putString(str.substring(0, str.length() - 3), jSONArray.toString());
                } else {
                    bundle.remove(str);
                    // When the list is absent, a null string is stored under the stripped key and
                    // the entry still counts as handled.
                    bundle.putString(str.substring(0, str.length() - 3), null);
                }
                handled = true;
            } else {
                // An unrecognised suffix is logged and leaves the bundle unchanged.
                EventLogger4.logEvent(String.valueOf(intValue), str,
                        StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{})); // Registra tipo invalido
                handled = false;
            }

            if (!handled) {
                return false;
            }

            // This runs only for handled entries. A string value over 1024 characters is logged
            // and a shortened copy is written under the original suffixed key.
            if (obj instanceof String) {
                String value = (String) obj;
                int length = value.length();

                if (length > 1024) {
                    EventLogger4.logEvent(String.valueOf(intValue), str,
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{})); // Registra error
                    // For example, a 1500-character value becomes its first 50 characters, three
                    // decoded fragments and "1500".
                    bundle.putString(str, value.substring(0, 50)
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + length); // Trunca
                }
            }
            return true;
        }
    }

    /**
     * Results of sanitizeEntry are ignored, so rejected keys are only logged. Each key of
     * oldBundle is passed with its own value, and bundle receives the output.
     */
    public static void sanitizeAll(Bundle bundle, Bundle oldBundle) {
        Iterator<String> it = oldBundle.keySet().iterator();

        while (it.hasNext()) {
            String next = it.next();
            sanitizeEntry(next, oldBundle.get(next), bundle, oldBundle);
        }
    }

    /**
     * Converts bundle in place for code i. Mode 0 allows any code, mode 1 allows only the six
     * listed codes, and mode 2 rejects all codes. Any other mode value passes this gate just as
     * mode 0 does.
     */
    public static boolean sanitizeForVersion(int i, Bundle bundle) {
        int mode = AppUtils.getStoredMode();

        if (mode != 0) {
            if (mode == 1) {
                switch (i) {
                    case 67301493:
                    case 67297141:
                    case 67301749:
                    case 84019829:
                    case 84040821:
                    case 84072309:
                        break;

                    default:
                         return false;
                }
            } else if (mode == 2) {
                return false;
            }
        }

        // ResultDispatcher.dispatch must succeed before the code or the bundle is examined any
        // further.
        if (!ResultDispatcher.dispatch(i, bundle)) {
            return false;
        }

        // For example, 67301493 is positive and odd and passes, while 0, -3 or 4 are rejected.
        if (i <= 0 || i % 2 == 0) { // Debe ser positivo y impar
            return false;
        }

        // A null bundle is accepted once the code checks have passed.
        if (bundle == null) {
            return true;
        }

        // The keys are copied so that removing and adding entries inside the loop does not change
        // the set being iterated.
        HashSet<String> keys = new HashSet<>(bundle.keySet()); // Copia llaves

        // A bundle with more than 60 keys is rejected before any entry is changed.
        if (keys.size() > 60) {
            return false;
        }

        boolean ok;
        Iterator<String> it = keys.iterator();

        while (it.hasNext()) {
            String key = it.next();
            Object object = bundle.get(key);

            // A rejection here returns false after earlier keys have already been rewritten, so
            // the bundle can be left partly converted.
            if (key.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // String
                if (object instanceof String) {
                    bundle.remove(key);
                    bundle.putString(key.substring(0, key.length() - 2), (String) object);
                } else if (object != null) {

                    // A non-null value of any other type rejects the bundle, while a null value is
                    // stored as a null string below.
                    return false; // Tipo invalido
                } else {
                    bundle.remove(key);
                    bundle.putString(key.substring(0, key.length() - 2), null);
                }
                ok = true;
            } else if (key.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // Entero
                if (!(object instanceof Integer) && !(object instanceof Long)) {
                    return false; // Tipo invalido
                }
                bundle.remove(key);

                if (object instanceof Integer) {
                    bundle.putInt(key.substring(0, key.length() - 2), (Integer) object);
                } else if (object instanceof Long) {
                    bundle.putLong(key.substring(0, key.length() - 2), (Long) object);
                }
                ok = true;
            } else if (key.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // Real
                if (!(object instanceof Double) && !(object instanceof Float)) {
                    return false; // Tipo invalido
                }
                bundle.remove(key);

                if (object instanceof Double) {
                    bundle.putDouble(key.substring(0, key.length() - 2), (Double) object);
                } else if (object instanceof Float) {
                    bundle.putFloat(key.substring(0, key.length() - 2), (Float) object);
                }
                ok = true;
            } else if (key.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) { // Booleano
                if (!(object instanceof Boolean)) {
                    return false; // Tipo invalido
                }
                bundle.remove(key);
                bundle.putBoolean(key.substring(0, key.length() - 2), (Boolean) object);
                ok = true;
            } else {

                // Unlike sanitizeEntry, an unknown suffix rejects the whole bundle without logging
                // anything.
                return false; // Sufijo no reconocido
            }

            // Every branch that reaches this point has set ok to true.
            if (!ok) {
                return false; // Todo o nada
            }
        }
        return true;
    }
}
