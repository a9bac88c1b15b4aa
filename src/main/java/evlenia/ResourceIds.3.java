/*
 * Holds literal Android resource IDs grouped by kind, in the shape of a generated R class:
 * attributes, colors, dimensions, drawables, view IDs, layouts, integers, an animator, styles and
 * strings, plus styleable attribute arrays and their index constants. Each ID follows the standard
 * packing of package byte, type byte and 16-bit entry index, and all IDs within one nested class
 * share the same type byte. Because the values are literals rather than references to R, they
 * match the resources only as long as the resource table assigns the same IDs.
 */
package evlenia;

public final class ResourceIds {
    /**
     * Attribute IDs, all of type 0x04 in package 0x7F: attr01 = 2130969281 = 0x7F0402C1, entry
     * 705. Several of these values reappear in the styleable arrays below, which is how TypedArray
     * positions map back to them.
     */
    public static final class AttrIds {
        public static final int attr01 = 2130969281;

        public static final int attr02 = 2130969231;

        public static final int attr03 = 2130969292;

        public static final int attr04 = 2130969117;

        public static final int attr05 = 2130969721;

        public static final int attr06 = 2130969113;

        public static final int attr07 = 2130969116;

        public static final int attr08 = 2130969110;

        public static final int attr09 = 2130969114;

        public static final int attr10 = 2130969232;

        public static final int attr11 = 2130969115;

        public static final int attr12 = 2130969291;

        public static final int attr13 = 2130968675;

        public static final int attr14 = 2130969120;

        public static final int attr15 = 2130969119;

        public static final int attr16 = 2130968947;

        public static final int attr17 = 2130969121;

        public static final int attr18 = 2130969911;

        public static final int attr19 = 2130969230;

        public static final int attr20 = 2130969112;

        public static final int attr21 = 2130969219;
    }

    /**
     * Color IDs of type 0x06; color01 = 2131100467 = 0x7F060333, entry 819.
     */
    public static final class ColorIds {
        public static final int color01 = 2131100467;

        public static final int color02 = 2131100434;

        public static final int color03 = 2131100435;

        public static final int color04 = 2131100493;
    }

    /**
     * Dimension IDs of type 0x07; dimen01 = 2131165827 = 0x7F070283, entry 643. The constant order
     * does not follow entry order, since dimen02 is entry 641.
     */
    public static final class DimenIds {
        public static final int dimen01 = 2131165827;

        public static final int dimen02 = 2131165825;

        public static final int dimen03 = 2131165829;

        public static final int dimen04 = 2131165819;

        public static final int dimen05 = 2131165830;

        public static final int dimen06 = 2131165329;

        public static final int dimen07 = 2131165818;

        public static final int dimen08 = 2131165327;

        public static final int dimen09 = 2131165330;

        public static final int dimen10 = 2131165826;

        public static final int dimen11 = 2131165331;

        public static final int dimen12 = 2131165828;

        public static final int dimen13 = 2131165832;

        public static final int dimen14 = 2131165325;

        public static final int dimen15 = 2131165821;

        public static final int dimen16 = 2131165820;

        public static final int dimen17 = 2131165326;

        public static final int dimen18 = 2131165822;

        public static final int dimen19 = 2131165831;

        public static final int dimen20 = 2131165824;

        public static final int dimen21 = 2131165328;

        public static final int dimen22 = 2131165823;
    }

    /**
     * Drawable IDs of type 0x08; drawable01 = 2131231986 = 0x7F0804F2, entry 1266.
     */
    public static final class DrawableIds {
        public static final int drawable01 = 2131231986;

        public static final int drawable02 = 2131231980;

        public static final int drawable03 = 2131231983;

        public static final int drawable04 = 2131231978;

        public static final int drawable05 = 2131231981;

        public static final int drawable06 = 2131231982;

        public static final int drawable07 = 2131231976;

        public static final int drawable08 = 2131231988;

        public static final int drawable09 = 2131231987;

        public static final int drawable10 = 2131231977;

        public static final int drawable11 = 2131231990;

        public static final int drawable12 = 2131231979;
    }

    /**
     * View IDs of type 0x0A; view01 = 2131361832 = 0x7F0A0028, entry 40. Entries range from 24
     * (view41) to 1753 (view50) and are not contiguous.
     */
    public static final class ViewIds {
        public static final int view01 = 2131361832;

        public static final int view02 = 2131361839;

        public static final int view03 = 2131361838;

        public static final int view04 = 2131361990;

        public static final int view05 = 2131363090;

        public static final int view06 = 2131361830;

        public static final int view07 = 2131361841;

        public static final int view08 = 2131361834;

        public static final int view09 = 2131363435;

        public static final int view10 = 2131361824;

        public static final int view11 = 2131363106;

        public static final int view12 = 2131363222;

        public static final int view13 = 2131362687;

        public static final int view14 = 2131362034;

        public static final int view15 = 2131363433;

        public static final int view16 = 2131362685;

        public static final int view17 = 2131363089;

        public static final int view18 = 2131361846;

        public static final int view19 = 2131361871;

        public static final int view20 = 2131361864;

        public static final int view21 = 2131363388;

        public static final int view22 = 2131361848;

        public static final int view23 = 2131361835;

        public static final int view24 = 2131363477;

        public static final int view25 = 2131361820;

        public static final int view26 = 2131361823;

        public static final int view27 = 2131363508;

        public static final int view28 = 2131361818;

        public static final int view29 = 2131363439;

        public static final int view30 = 2131361861;

        public static final int view31 = 2131362132;

        public static final int view32 = 2131361863;

        public static final int view33 = 2131361844;

        public static final int view34 = 2131361821;

        public static final int view35 = 2131361831;

        public static final int view36 = 2131361822;

        public static final int view37 = 2131361847;

        public static final int view38 = 2131361833;

        public static final int view39 = 2131361837;

        public static final int view40 = 2131362052;

        public static final int view41 = 2131361816;

        public static final int view42 = 2131363217;

        public static final int view43 = 2131363444;

        public static final int view44 = 2131361826;

        public static final int view45 = 2131363434;

        public static final int view46 = 2131363094;

        public static final int view47 = 2131363105;

        public static final int view48 = 2131363479;

        public static final int view49 = 2131362275;

        public static final int view50 = 2131363545;

        public static final int view51 = 2131362676;

        public static final int view52 = 2131362317;

        public static final int view53 = 2131361825;

        public static final int view54 = 2131361840;

        public static final int view55 = 2131361817;

        public static final int view56 = 2131362558;

        public static final int view57 = 2131362378;

        public static final int view58 = 2131363219;

        public static final int view59 = 2131363443;

        public static final int view60 = 2131361827;

        public static final int view61 = 2131361836;

        public static final int view62 = 2131363442;

        public static final int view63 = 2131361829;

        public static final int view64 = 2131362473;

        public static final int view65 = 2131363501;

        public static final int view66 = 2131361843;

        public static final int view67 = 2131361819;

        public static final int view68 = 2131361842;

        public static final int view69 = 2131362499;

        public static final int view70 = 2131361845;

        public static final int view71 = 2131361828;

        public static final int view72 = 2131363432;

        public static final int view73 = 2131362459;

        public static final int view74 = 2131361872;
    }

    /**
     * Layout IDs of type 0x0B; layout01 = 2131427338 = 0x7F0B000A, entry 10, and layout02 is entry
     * 55.
     */
    public static final class LayoutIds {
        public static final int layout01 = 2131427338;

        public static final int layout02 = 2131427383;
    }

    /**
     * Integer resource IDs of type 0x0D; integer01 = 2131558857 = 0x7F0D01C9, entry 457. They
     * identify integer resources and are not the integer values themselves, so the value needs a
     * Resources lookup such as getInteger.
     */
    public static final class IntegerIds {
        public static final int integer01 = 2131558857;

        public static final int integer02 = 2131558849;

        public static final int integer03 = 2131558861;

        public static final int integer04 = 2131558862;

        public static final int integer05 = 2131558594;

        public static final int integer06 = 2131558848;

        public static final int integer07 = 2131558856;
    }

    /**
     * Animator ID of type 0x11; animator01 = 2131820549 = 0x7F110005, entry 5.
     */
    public static final class AnimatorIds {
        public static final int animator01 = 2131820549;
    }

    /**
     * Style IDs of type 0x12; style01 = 2131886361 = 0x7F120119, entry 281.
     */
    public static final class StyleIds {
        public static final int style01 = 2131886361;

        public static final int style02 = 2131887264;
    }

    /**
     * String IDs of type 0x13; string01 = 2131952125 = 0x7F1301FD, entry 509. Like the other
     * groups these are lookup keys, so the text comes from getString on a Context or Resources.
     */
    public static final class StringIds {
        public static final int string01 = 2131952125;

        public static final int string02 = 2131952758;

        public static final int string03 = 2131952120;

        public static final int string04 = 2131952484;

        public static final int string05 = 2131952485;

        public static final int string06 = 2131952117;

        public static final int string07 = 2131952118;

        public static final int string08 = 2131952123;
    }

    /**
     * Attribute arrays for obtainStyledAttributes, together with index constants that select
     * positions in the returned TypedArray. A TypedArray index is the position of an attribute in
     * the array passed in, not its resource ID.
     */
    public static final class StyleableIds {
        /**
         * Equal values, such as index03 and index05 both being 4, are positions and can refer to
         * different arrays.
         */
        public static final int index01 = 6;

        public static final int index02 = 5;

        public static final int index03 = 4;

        public static final int index04 = 1;

        public static final int index05 = 4;

        public static final int index06 = 0;

        public static final int index07 = 1;

        public static final int index08 = 1;

        public static final int index09 = 2;

        public static final int index10 = 0;

        public static final int index11 = 4;

        public static final int index12 = 9;

        public static final int index13 = 6;

        public static final int index14 = 1;

        public static final int index15 = 3;

        public static final int index16 = 0;

        public static final int index17 = 1;

        public static final int index18 = 7;

        public static final int index19 = 4;

        public static final int index20 = 8;

        public static final int index21 = 2;

        public static final int index22 = 4;

        public static final int index23 = 5;

        public static final int index24 = 5;

        public static final int index25 = 3;

        public static final int index26 = 3;

        public static final int index27 = 0;

        public static final int index28 = 5;

        public static final int index29 = 6;

        public static final int index30 = 6;

        public static final int index31 = 0;

        public static final int index32 = 11;

        public static final int index33 = 7;

        public static final int index34 = 1;

        public static final int index35 = 2;

        public static final int index36 = 3;

        public static final int index37 = 9;

        public static final int index38 = 1;

        public static final int index39 = 2;

        public static final int index40 = 0;

        public static final int index41 = 10;

        public static final int index42 = 3;

        public static final int index43 = 2;

        public static final int index44 = 8;

        public static final int index45 = 0;

        /**
         * Entries ascend, with framework attributes of package byte 0x01 first, e.g. 16843173 =
         * 0x010101A5; attr13 sits at position 3.
         */
        public static final int[] styleable01 = new int[] {
            16843173, 16843551, 16844359, 2130968675, 2130969220,
        };

        /**
         * Holds attr21 at position 0 and attr05 at position 1, so a TypedArray from this array
         * reports those attributes under indices 0 and 1.
         */
        public static final int[] styleable02 = new int[] {
            2130969219, 2130969721,
        };

        /**
         * One framework attribute, 16842931, at position 0, followed by attr19, attr02, attr10,
         * attr01, attr12 and attr03 at positions 1 to 6.
         */
        public static final int[] styleable03 = new int[] {
            16842931, 2130969230, 2130969231, 2130969232, 2130969281, 2130969291, 2130969292,
        };

        /**
         * Holds attr20, attr06, attr09, attr11, attr07 and attr04 at positions 0 to 5; the value
         * at position 6, 2130969118, has no constant in AttrIds.
         */
        public static final int[] styleable04 = new int[] {
            2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
        };

        /**
         * This array and the next hold no attributes, so a TypedArray obtained from either has no
         * positions to read.
         */
        public static final int[] styleable05 = new int[] {
        };

        public static final int[] styleable06 = new int[] {
        };

        /**
         * Two framework attributes in ascending order, 16843173 at position 0 and 16844052 at
         * position 1; the first also leads styleable01.
         */
        public static final int[] styleable07 = new int[] {
            16843173, 16844052,
        };
    }
}
