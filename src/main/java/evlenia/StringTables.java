/*
 * Maps integer ids to strings through one shared StringTable created in the static initializer.
 * getString picks a pair of byte arrays by id and returns what ByteStringDecoder.decode makes of
 * them. It decodes again on every call and caches nothing. Ids 1001 to 1037 each have their own
 * case, and every other id, including 0 and negative values, shares the default case.
 */
package evlenia;

import org.jetbrains.annotations.NotNull;

public final class StringTables {
    /**
     * Built once when StringTables is first initialized; the class has no other members.
     */
    @NotNull
    public static final StringTable instance;

    static {
        instance = new StringTable();
    } 

    /**
     * Holds no fields, so any instance behaves the same as the shared instance.
     */
    public static final class StringTable {

        /**
         * Looks up the exact id with a switch expression; the result is whatever the decoder
         * returns for that case's arrays.
         */
        @NotNull
        public final String getString(int id){
            return switch (id) {
                // Each case builds its two arrays at call time and decodes them; adding an id
                // means adding a case here with its own pair.
                case 1001 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1002 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1003 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1004 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1005 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1006 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1007 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1008 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1009 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1010 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1011 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1012 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1013 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1014 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1015 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1016 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1017 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1018 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1019 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1020 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1021 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1022 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1023 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1024 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1025 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1026 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1027 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1028 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1029 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1030 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1031 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1032 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1033 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1034 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1035 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                case 1036 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                // Highest numbered id; 1038 and above go to the default case.
                case 1037 -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
                // Catches every id outside 1001 to 1037, so an unknown id yields the default
                // string instead of leaving the switch without a value.
                default -> ByteStringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
            };
        }

        public StringTable() {
        }
    }
}
