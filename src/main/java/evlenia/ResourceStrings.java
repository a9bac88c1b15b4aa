/*
 * Maps a string key to text from the app's Android string resources, and returns the key itself
 * when no resource is paired with it. Callers reach the lookup through the static Companion
 * instance and its localize method, because the outer class has no members of its own. localize
 * reads the application Context from BrowserApp and picks a candidate case by the key's
 * String.hashCode value. It confirms that candidate with an exact equals test and only then asks
 * the Context for the paired resource text. No state is kept between calls, so each lookup starts
 * over and its result follows whatever resource configuration the Context has at that moment.
 */
package evlenia;

import android.content.Context;

import com.peltalio.browser.R;

/**
 * Final holder with no instance fields or methods; all behaviour lives in the nested Companion,
 * reached through the static field below.
 */
public final class ResourceStrings {

    /**
     * Single shared instance, built through the marker constructor, which only forwards to the
     * no-argument one. Companion has no fields, so every caller sharing it gets identical
     * behaviour and no call can leave anything behind for the next.
     */
    @NeverNull
    public static final Companion Companion = new Companion(null);

    /**
     * Stateless carrier for localize. Because it holds no fields, a Companion created with either
     * public constructor behaves exactly like the shared one in the static field.
     */
    public static final class Companion {

        /**
         * Does nothing; the marker overload near the end of the class delegates here.
         */
        public Companion() {
        }

        /**
         * Returns the localized resource text for a known key, or the key itself when it is not known.
         */
        @NeverNull
        public final String localize(@NeverNull String key) {
            // On a miss the method returns this reference, which is the very same String object
            // the caller passed in. This happens both for a key whose hash has no case and for one
            // whose hash matches a case but whose text differs.
            String fallback = key;
            // Fetched on every call, before any match is known, but dereferenced only inside a
            // matched case. A key with no paired resource therefore returns without ever calling a
            // method on this Context.
            Context context = BrowserApp.getContext();
            // Deliberately left unassigned. Every path through the labelled block assigns it
            // exactly once, either from a resource or with null. Java's definite-assignment rule
            // needs that before the return can read it.
            String localized;
            // The label gives a matched case a way past the null assignment at the end of the
            // block: break resolved goes straight to the return with the resource text, while a
            // plain break only leaves the switch and lands on localized = null. A null key fails
            // inside this block at key.hashCode() with a NullPointerException, before any case
            // runs, which is why the parameter carries @NeverNull.
            resolved: {
                // Dispatch on the key's hash first, then confirm with an exact comparison.
                switch (key.hashCode()) {
                    // Case labels are String.hashCode values in ascending order. That order has no
                    // effect on which case runs. Java rejects two equal case labels, so a new key
                    // whose hash equals an existing label has to go into that same case as a
                    // second equals test, not into a case of its own.
                    case -2089234481:
                        // This test guards against hash collisions. Distinct strings can share a
                        // hash: "Aa" gives 65*31+97 = 2112 and "BB" gives 66*31+66 = 2112. A key
                        // that only shares this case's hash fails the test and falls back to
                        // itself instead of receiving another key's text. The string it is
                        // compared with is rebuilt by StringDecoder.decode each time this line
                        // runs.
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // A plain break leaves the switch but not the labelled block, so
                            // control continues to the null assignment after the switch and the
                            // fallback applies.
                            break;
                        }
                        // The text is read through the Context, so it follows that Context's
                        // current configuration, such as its locale. This is the only kind of
                        // statement in a case that touches the Context.
                        localized = context.getString(R.string.label_n2089234481);
                        // Without this labelled break, control would run on to localized = null
                        // after the switch and throw away the text just read.
                        break resolved;
                    // Each case from here on repeats the same three steps: confirm the exact key,
                    // read the paired string resource, and leave the labelled block. Only the hash
                    // label, the argument to decode and the resource id differ between them.
                    case -2081964211:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n2081964211);
                        break resolved;
                    case -2078164891:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n2078164891);
                        break resolved;
                    case -2072618377:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n2072618377);
                        break resolved;
                    case -2066583576:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n2066583576);
                        break resolved;
                    case -2064991994:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n2064991994);
                        break resolved;
                    case -2064178106:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n2064178106);
                        break resolved;
                    case -2029832087:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n2029832087);
                        break resolved;
                    case -2024364929:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n2024364929);
                        break resolved;
                    // In every case shown, the resource name ends in the digits of that case's own
                    // hash label. Checking that pairing is a quick way to spot a case whose label
                    // and resource were edited apart.
                    case -1728204275:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1728204275);
                        break resolved;
                    case -1688370686:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1688370686);
                        break resolved;
                    case -1686347555:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1686347555);
                        break resolved;
                    // Matching is exact and case-sensitive, since both hashCode and equals compare
                    // every character. A key that differs only in letter case or has an extra
                    // trailing space takes another hash path, or fails this test, and comes back
                    // unchanged.
                    case -1614755107:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1614755107);
                        break resolved;
                    case -1513725245:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1513725245);
                        break resolved;
                    case -1420806272:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1420806272);
                        break resolved;
                    case -1378002456:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1378002456);
                        break resolved;
                    case -1304310227:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1304310227);
                        break resolved;
                    case -1236922541:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1236922541);
                        break resolved;
                    case -1236680101:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1236680101);
                        break resolved;
                    case -1228053296:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1228053296);
                        break resolved;
                    case -1171069799:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1171069799);
                        break resolved;
                    // Removing a case does not make the method fail for that key. The key's hash
                    // then reaches default, and the key is returned as its own text.
                    case -1036763363:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n1036763363);
                        break resolved;
                    case -940193961:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n940193961);
                        break resolved;
                    case -878751983:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n878751983);
                        break resolved;
                    case -872855318:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n872855318);
                        break resolved;
                    case -683344879:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n683344879);
                        break resolved;
                    case -663838115:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n663838115);
                        break resolved;
                    case -521431493:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n521431493);
                        break resolved;
                    case -316987395:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n316987395);
                        break resolved;
                    case -208985683:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n208985683);
                        break resolved;
                    case -155025090:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n155025090);
                        break resolved;
                    case -136268996:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n136268996);
                        break resolved;
                    case -114080415:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_n114080415);
                        break resolved;
                    // Positive labels start here. String.hashCode accumulates h = 31*h + c in a
                    // signed int and wraps on overflow, so whether a key's hash is negative or
                    // positive depends only on that arithmetic, not on the key's length or content
                    // in any simple way.
                    case 44489512:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_44489512);
                        break resolved;
                    // Labels that sit close together, such as this one and the next, are still
                    // unrelated keys. Nearby hash values say nothing about how similar the strings
                    // are.
                    case 56150336:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_56150336);
                        break resolved;
                    case 56281100:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_56281100);
                        break resolved;
                    case 56378952:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_56378952);
                        break resolved;
                    case 78427125:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_78427125);
                        break resolved;
                    case 155604994:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_155604994);
                        break resolved;
                    case 284074201:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_284074201);
                        break resolved;
                    case 307542248:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_307542248);
                        break resolved;
                    case 307811919:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_307811919);
                        break resolved;
                    case 314958804:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_314958804);
                        break resolved;
                    case 318286706:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_318286706);
                        break resolved;
                    case 323170055:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_323170055);
                        break resolved;
                    case 326846325:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_326846325);
                        break resolved;
                    case 326848244:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_326848244);
                        break resolved;
                    case 461432461:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_461432461);
                        break resolved;
                    case 512617075:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_512617075);
                        break resolved;
                    case 541917980:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_541917980);
                        break resolved;
                    // Adding a key takes two matching edits: a string resource in R.string, and a
                    // case here whose label is the key's hashCode and whose equals test uses that
                    // key. If either is missing, the key keeps falling back to itself.
                    case 625976210:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_625976210);
                        break resolved;
                    case 690874875:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_690874875);
                        break resolved;
                    case 721702767:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_721702767);
                        break resolved;
                    case 762123721:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_762123721);
                        break resolved;
                    case 777048520:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_777048520);
                        break resolved;
                    case 827122566:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_827122566);
                        break resolved;
                    case 852781348:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_852781348);
                        break resolved;
                    case 898052013:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_898052013);
                        break resolved;
                    case 950292187:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_950292187);
                        break resolved;
                    case 963615603:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_963615603);
                        break resolved;
                    case 969328512:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_969328512);
                        break resolved;
                    case 1000623575:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1000623575);
                        break resolved;
                    case 1120174574:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1120174574);
                        break resolved;
                    case 1225891808:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1225891808);
                        break resolved;
                    case 1228565136:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1228565136);
                        break resolved;
                    case 1228664953:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1228664953);
                        break resolved;
                    // Nothing in any case writes to a field. Concurrent calls from different
                    // threads run independently and share only the Context each one fetches.
                    case 1236700743:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1236700743);
                        break resolved;
                    case 1270211679:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1270211679);
                        break resolved;
                    case 1272899725:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1272899725);
                        break resolved;
                    case 1307180158:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1307180158);
                        break resolved;
                    case 1398379755:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1398379755);
                        break resolved;
                    case 1485325729:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1485325729);
                        break resolved;
                    case 1556294241:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1556294241);
                        break resolved;
                    case 1567268813:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1567268813);
                        break resolved;
                    case 1621733778:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1621733778);
                        break resolved;
                    case 1631814612:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1631814612);
                        break resolved;
                    case 1910998006:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_1910998006);
                        break resolved;
                    case 2001415785:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_2001415785);
                        break resolved;
                    // Last and highest label. It has no special role, and a case added with a
                    // larger hash would follow it without changing how the earlier cases behave.
                    case 2050510094:
                        if (!key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            break;
                        }
                        localized = context.getString(R.string.label_2050510094);
                        break resolved;
                    // Hashes with no case arrive here and reach the null assignment, just as a
                    // failed equals test does. An empty key hashes to 0, which is not among the
                    // labels, so it lands here and comes back as an empty string.
                    default:
                        break;
                }
                // Reached only when no case both matched the hash and passed its equals test. The
                // null it stores tells the return to use the fallback.
                localized = null;
            }
            // A null localized value means no resource was read, so the original key is returned.
            // Otherwise the text read from the resource is returned.
            return localized != null ? localized : fallback;
        }

        /**
         * Its argument is ignored, and it only forwards to the no-argument constructor. The static
         * Companion field calls it with null.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
