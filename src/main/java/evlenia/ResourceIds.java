/*
 * Holds fixed integer resource ids grouped by kind in nested classes, plus, under Styleable,
 * arrays of attribute ids and the position of each attribute inside them. Nothing here runs; every
 * member is a public static final value that callers read directly. Each plain int is a
 * compile-time constant that Java copies into every class that reads it, so a changed value
 * reaches those classes only after they are recompiled. Within one nested class all ids share the
 * upper four hex digits shown in their names, and field order carries no meaning because each
 * value is read by name.
 */
package evlenia;

/**
 * Resource identifiers. Each field name carries the hexadecimal id it holds.
 */
public final class ResourceIds {

    /**
     * Attribute ids, all of the form 0x7f04xxxx. Worked example of the naming rule: attr_7f04021f
     * holds 0x7f000000 (2130706432) plus 0x04021f (262687), giving 2130969119. Every id beginning
     * 7f04 that appears in a Styleable array has a constant here, so the value 2130969230 inside
     * attrs_7f04028e is the same as attr_7f04028e. A new entry must keep its name and value in
     * agreement, or anyone trusting the name will use the wrong id.
     */
    public static final class Attr {
        public static final int attr_7f04021f = 2130969119;
        public static final int attr_7f04028e = 2130969230;
        public static final int attr_7f040284 = 2130969220;
        public static final int attr_7f04021d = 2130969117;
        public static final int attr_7f040290 = 2130969232;
        public static final int attr_7f040221 = 2130969121;
        public static final int attr_7f040216 = 2130969110;
        public static final int attr_7f0403d0 = 2130969552;
        public static final int attr_7f04040a = 2130969610;
        public static final int attr_7f04024b = 2130969163;
        public static final int attr_7f0400d2 = 2130968786;
        public static final int attr_7f040173 = 2130968947;
        public static final int attr_7f040036 = 2130968630;
        public static final int attr_7f040479 = 2130969721;
        public static final int attr_7f040537 = 2130969911;
        public static final int attr_7f0402cc = 2130969292;
        public static final int attr_7f04010e = 2130968846;
        public static final int attr_7f04021e = 2130969118;
        public static final int attr_7f04014f = 2130968911;
        public static final int attr_7f0403f5 = 2130969589;
        public static final int attr_7f040220 = 2130969120;
        public static final int attr_7f040283 = 2130969219;
        public static final int attr_7f040033 = 2130968627;
        public static final int attr_7f040219 = 2130969113;
        public static final int attr_7f040218 = 2130969112;
        public static final int attr_7f04028f = 2130969231;
        public static final int attr_7f040034 = 2130968628;
        public static final int attr_7f04021a = 2130969114;
        public static final int attr_7f04024c = 2130969164;
        public static final int attr_7f04021c = 2130969116;
        public static final int attr_7f0402cb = 2130969291;
        public static final int attr_7f040063 = 2130968675;
        public static final int attr_7f0402c1 = 2130969281;
        public static final int attr_7f040389 = 2130969481;
        public static final int attr_7f04021b = 2130969115;
    }

    /**
     * Boolean resource ids of the form 0x7f05xxxx: bool_7f050004 is 0x7f050000 (2131034112) plus
     * 4, which is 2131034116. The entries are listed out of numeric order (0004 before 0002),
     * which changes nothing, since each one is a separate named constant.
     */
    public static final class Bool {
        public static final int bool_7f050004 = 2131034116;
        public static final int bool_7f050002 = 2131034114;
        public static final int bool_7f050003 = 2131034115;
        public static final int bool_7f050006 = 2131034118;
    }

    /**
     * Color ids of the form 0x7f06xxxx. For color_7f060091 the base 0x7f060000 is 2131099648 and
     * the low part 0x91 is 145, so the field holds 2131099793. Adjacent hex names give adjacent
     * values: color_7f060312 and color_7f060313 hold 2131100434 and 2131100435.
     */
    public static final class Color2 {
        public static final int color_7f060091 = 2131099793;
        public static final int color_7f06008f = 2131099791;
        public static final int color_7f060313 = 2131100435;
        public static final int color_7f060089 = 2131099785;
        public static final int color_7f060333 = 2131100467;
        public static final int color_7f060055 = 2131099733;
        public static final int color_7f060088 = 2131099784;
        public static final int color_7f060053 = 2131099731;
        public static final int color_7f060056 = 2131099734;
        public static final int color_7f060090 = 2131099792;
        public static final int color_7f060087 = 2131099783;
        public static final int color_7f060312 = 2131100434;
        public static final int color_7f060027 = 2131099687;
        public static final int color_7f06008b = 2131099787;
        public static final int color_7f06008a = 2131099786;
        public static final int color_7f060028 = 2131099688;
        public static final int color_7f06008c = 2131099788;
        public static final int color_7f06034d = 2131100493;
        public static final int color_7f06008e = 2131099790;
        public static final int color_7f060054 = 2131099732;
        public static final int color_7f06008d = 2131099789;
    }

    /**
     * Dimension ids of the form 0x7f07xxxx: dimen_7f070281 is 0x7f070000 (2131165184) plus 0x281
     * (641), which is 2131165825. Adjacent hex names give adjacent values, so dimen_7f070280 holds
     * 2131165824, one less.
     */
    public static final class Dimension {
        public static final int dimen_7f070281 = 2131165825;
        public static final int dimen_7f070288 = 2131165832;
        public static final int dimen_7f070287 = 2131165831;
        public static final int dimen_7f07027f = 2131165823;
        public static final int dimen_7f070283 = 2131165827;
        public static final int dimen_7f070093 = 2131165331;
        public static final int dimen_7f070284 = 2131165828;
        public static final int dimen_7f07008f = 2131165327;
        public static final int dimen_7f070092 = 2131165330;
        public static final int dimen_7f07008d = 2131165325;
        public static final int dimen_7f070090 = 2131165328;
        public static final int dimen_7f070280 = 2131165824;
        public static final int dimen_7f070091 = 2131165329;
        public static final int dimen_7f070282 = 2131165826;
        public static final int dimen_7f070286 = 2131165830;
        public static final int dimen_7f070085 = 2131165317;
        public static final int dimen_7f07027b = 2131165819;
        public static final int dimen_7f07027a = 2131165818;
        public static final int dimen_7f070086 = 2131165318;
        public static final int dimen_7f07027c = 2131165820;
        public static final int dimen_7f070285 = 2131165829;
        public static final int dimen_7f07027e = 2131165822;
        public static final int dimen_7f07008e = 2131165326;
        public static final int dimen_7f07027d = 2131165821;
    }

    /**
     * Drawable ids of the form 0x7f08xxxx; drawable_7f080238 is 2131230720 plus 0x238 (568),
     * giving 2131231288. The hex in each name, not the field's position in the list, fixes its
     * value.
     */
    public static final class Drawable2 {
        public static final int drawable_7f080238 = 2131231288;
        public static final int drawable_7f0804e8 = 2131231976;
        public static final int drawable_7f080289 = 2131231369;
        public static final int drawable_7f080236 = 2131231286;
        public static final int drawable_7f0804ea = 2131231978;
        public static final int drawable_7f08023a = 2131231290;
        public static final int drawable_7f080230 = 2131231280;
        public static final int drawable_7f0804ef = 2131231983;
        public static final int drawable_7f0804f3 = 2131231987;
        public static final int drawable_7f08023b = 2131231291;
        public static final int drawable_7f08022c = 2131231276;
        public static final int drawable_7f08022f = 2131231279;
        public static final int drawable_7f08022a = 2131231274;
        public static final int drawable_7f0804f4 = 2131231988;
        public static final int drawable_7f0804f6 = 2131231990;
        public static final int drawable_7f0804ed = 2131231981;
        public static final int drawable_7f08022d = 2131231277;
        public static final int drawable_7f080237 = 2131231287;
        public static final int drawable_7f08022e = 2131231278;
        public static final int drawable_7f0804f2 = 2131231986;
        public static final int drawable_7f080239 = 2131231289;
        public static final int drawable_7f080288 = 2131231368;
        public static final int drawable_7f080064 = 2131230820;
        public static final int drawable_7f080232 = 2131231282;
        public static final int drawable_7f080231 = 2131231281;
        public static final int drawable_7f0804e9 = 2131231977;
        public static final int drawable_7f080065 = 2131230821;
        public static final int drawable_7f080233 = 2131231283;
        public static final int drawable_7f08023c = 2131231292;
        public static final int drawable_7f080235 = 2131231285;
        public static final int drawable_7f0804ec = 2131231980;
        public static final int drawable_7f08022b = 2131231275;
        public static final int drawable_7f0804eb = 2131231979;
        public static final int drawable_7f0804ee = 2131231982;
        public static final int drawable_7f080234 = 2131231284;
    }

    /**
     * Ids of the form 0x7f0axxxx, the largest group in this class. For id_7f0a0672 the base
     * 0x7f0a0000 is 2131361792 and 0x672 is 1650, so the value is 2131363442. Being compile-time
     * constants, these values can also serve as case labels in a switch statement.
     */
    public static final class Id {
        public static final int id_7f0a0672 = 2131363442;
        public static final int id_7f0a0028 = 2131361832;
        public static final int id_7f0a002f = 2131361839;
        public static final int id_7f0a002e = 2131361838;
        public static final int id_7f0a0061 = 2131361889;
        public static final int id_7f0a024a = 2131362378;
        public static final int id_7f0a0026 = 2131361830;
        public static final int id_7f0a066b = 2131363435;
        public static final int id_7f0a0031 = 2131361841;
        public static final int id_7f0a002a = 2131361834;
        public static final int id_7f0a0511 = 2131363089;
        public static final int id_7f0a0020 = 2131361824;
        public static final int id_7f0a0669 = 2131363433;
        public static final int id_7f0a066c = 2131363436;
        public static final int id_7f0a02ac = 2131362476;
        public static final int id_7f0a0697 = 2131363479;
        public static final int id_7f0a0359 = 2131362649;
        public static final int id_7f0a06d9 = 2131363545;
        public static final int id_7f0a01e3 = 2131362275;
        public static final int id_7f0a0062 = 2131361890;
        public static final int id_7f0a037d = 2131362685;
        public static final int id_7f0a01ca = 2131362250;
        public static final int id_7f0a020d = 2131362317;
        public static final int id_7f0a0674 = 2131363444;
        public static final int id_7f0a0036 = 2131361846;
        public static final int id_7f0a004f = 2131361871;
        public static final int id_7f0a0048 = 2131361864;
        public static final int id_7f0a0374 = 2131362676;
        public static final int id_7f0a0038 = 2131361848;
        public static final int id_7f0a002b = 2131361835;
        public static final int id_7f0a0591 = 2131363217;
        public static final int id_7f0a001c = 2131361820;
        public static final int id_7f0a06b4 = 2131363508;
        public static final int id_7f0a001f = 2131361823;
        public static final int id_7f0a0638 = 2131363384;
        public static final int id_7f0a001a = 2131361818;
        public static final int id_7f0a0512 = 2131363090;
        public static final int id_7f0a0045 = 2131361861;
        public static final int id_7f0a00c7 = 2131361991;
        public static final int id_7f0a0047 = 2131361863;
        public static final int id_7f0a0034 = 2131361844;
        public static final int id_7f0a001d = 2131361821;
        public static final int id_7f0a0027 = 2131361831;
        public static final int id_7f0a001e = 2131361822;
        public static final int id_7f0a0037 = 2131361847;
        public static final int id_7f0a0029 = 2131361833;
        public static final int id_7f0a0670 = 2131363440;
        public static final int id_7f0a066e = 2131363438;
        public static final int id_7f0a002d = 2131361837;
        public static final int id_7f0a00c6 = 2131361990;
        public static final int id_7f0a0018 = 2131361816;
        public static final int id_7f0a02c3 = 2131362499;
        public static final int id_7f0a0522 = 2131363106;
        public static final int id_7f0a0668 = 2131363432;
        public static final int id_7f0a0022 = 2131361826;
        public static final int id_7f0a0695 = 2131363477;
        public static final int id_7f0a07dc = 2131363804;
        public static final int id_7f0a081f = 2131363871;
        public static final int id_7f0a037f = 2131362687;
        public static final int id_7f0a029b = 2131362459;
        public static final int id_7f0a02a9 = 2131362473;
        public static final int id_7f0a0593 = 2131363219;
        public static final int id_7f0a00f2 = 2131362034;
        public static final int id_7f0a063c = 2131363388;
        public static final int id_7f0a0154 = 2131362132;
        public static final int id_7f0a0104 = 2131362052;
        public static final int id_7f0a0675 = 2131363445;
        public static final int id_7f0a0021 = 2131361825;
        public static final int id_7f0a066d = 2131363437;
        public static final int id_7f0a0030 = 2131361840;
        public static final int id_7f0a0019 = 2131361817;
        public static final int id_7f0a0114 = 2131362068;
        public static final int id_7f0a0110 = 2131362064;
        public static final int id_7f0a02fe = 2131362558;
        public static final int id_7f0a0521 = 2131363105;
        public static final int id_7f0a0023 = 2131361827;
        public static final int id_7f0a002c = 2131361836;
        public static final int id_7f0a0516 = 2131363094;
        public static final int id_7f0a0025 = 2131361829;
        public static final int id_7f0a0112 = 2131362066;
        public static final int id_7f0a06ad = 2131363501;
        public static final int id_7f0a066f = 2131363439;
        public static final int id_7f0a0596 = 2131363222;
        public static final int id_7f0a0033 = 2131361843;
        public static final int id_7f0a0673 = 2131363443;
        public static final int id_7f0a001b = 2131361819;
        public static final int id_7f0a0032 = 2131361842;
        public static final int id_7f0a0113 = 2131362067;
        public static final int id_7f0a0035 = 2131361845;
        public static final int id_7f0a0024 = 2131361828;
        public static final int id_7f0a037b = 2131362683;
        public static final int id_7f0a0111 = 2131362065;
        public static final int id_7f0a0050 = 2131361872;
        public static final int id_7f0a066a = 2131363434;
    }

    /**
     * Integer resource ids of the form 0x7f0bxxxx: integer_7f0b000a is 2131427328 plus 10, which
     * is 2131427338. Inside ResourceIds the simple name Integer now means this nested class, so
     * any code added to this file that needs java.lang.Integer must write the full name.
     */
    public static final class Integer {
        public static final int integer_7f0b000a = 2131427338;
        public static final int integer_7f0b0037 = 2131427383;
    }

    /**
     * Layout ids of the form 0x7f0dxxxx; layout_7f0d01cd is 2131558400 plus 0x1cd (461), which is
     * 2131558861.
     */
    public static final class Layout {
        public static final int layout_7f0d01cd = 2131558861;
        public static final int layout_7f0d01c0 = 2131558848;
        public static final int layout_7f0d01c9 = 2131558857;
        public static final int layout_7f0d00bf = 2131558591;
        public static final int layout_7f0d01c1 = 2131558849;
        public static final int layout_7f0d01c8 = 2131558856;
        public static final int layout_7f0d0055 = 2131558485;
        public static final int layout_7f0d01ce = 2131558862;
        public static final int layout_7f0d00be = 2131558590;
        public static final int layout_7f0d00c2 = 2131558594;
    }

    /**
     * String resource ids of the form 0x7f12xxxx. For string_7f120121 the base 0x7f120000 is
     * 2131886080 and 0x121 is 289, giving 2131886369. Hex names from 7f120111 to 7f12012a map to
     * values from 2131886353 to 2131886378.
     */
    public static final class StringRes {
        public static final int string_7f120121 = 2131886369;
        public static final int string_7f1202ef = 2131886831;
        public static final int string_7f1201c7 = 2131886535;
        public static final int string_7f120453 = 2131887187;
        public static final int string_7f12011e = 2131886366;
        public static final int string_7f1202f1 = 2131886833;
        public static final int string_7f120123 = 2131886371;
        public static final int string_7f120118 = 2131886360;
        public static final int string_7f120454 = 2131887188;
        public static final int string_7f120325 = 2131886885;
        public static final int string_7f120451 = 2131887185;
        public static final int string_7f12032a = 2131886890;
        public static final int string_7f120327 = 2131886887;
        public static final int string_7f12012a = 2131886378;
        public static final int string_7f120114 = 2131886356;
        public static final int string_7f120117 = 2131886359;
        public static final int string_7f120112 = 2131886354;
        public static final int string_7f120328 = 2131886888;
        public static final int string_7f120456 = 2131887190;
        public static final int string_7f120329 = 2131886889;
        public static final int string_7f120314 = 2131886868;
        public static final int string_7f120115 = 2131886357;
        public static final int string_7f12011f = 2131886367;
        public static final int string_7f120116 = 2131886358;
        public static final int string_7f120326 = 2131886886;
        public static final int string_7f120122 = 2131886370;
        public static final int string_7f1201c6 = 2131886534;
        public static final int string_7f120455 = 2131887189;
        public static final int string_7f120079 = 2131886201;
        public static final int string_7f12011a = 2131886362;
        public static final int string_7f120457 = 2131887191;
        public static final int string_7f1204a0 = 2131887264;
        public static final int string_7f120119 = 2131886361;
        public static final int string_7f1202f0 = 2131886832;
        public static final int string_7f120111 = 2131886353;
        public static final int string_7f1205eb = 2131887595;
        public static final int string_7f12011b = 2131886363;
        public static final int string_7f1201c5 = 2131886533;
        public static final int string_7f12011d = 2131886365;
        public static final int string_7f120313 = 2131886867;
        public static final int string_7f120113 = 2131886355;
        public static final int string_7f120312 = 2131886866;
        public static final int string_7f120324 = 2131886884;
        public static final int string_7f12011c = 2131886364;
        public static final int string_7f120452 = 2131887186;
    }

    /**
     * Style ids of the form 0x7f13xxxx: style_7f130476 is 2131951616 plus 0x476 (1142), which is
     * 2131952758.
     */
    public static final class Style {
        public static final int style_7f130476 = 2131952758;
        public static final int style_7f1301fd = 2131952125;
        public static final int style_7f130365 = 2131952485;
        public static final int style_7f1301f8 = 2131952120;
        public static final int style_7f130260 = 2131952224;
        public static final int style_7f130364 = 2131952484;
        public static final int style_7f1301f5 = 2131952117;
        public static final int style_7f1301f6 = 2131952118;
        public static final int style_7f1301fb = 2131952123;
    }

    /**
     * Attribute sets, each named after its first app attribute (or its first attribute if it has none).
     * An index field is named after its set and the attribute found at that index.
     */
    public static final class Styleable {
        /**
         * Each int in this run is a position in the array named by its prefix, and each array
         * element has exactly one such constant. Example: attrs_7f04028e_7f04028e is 1 and picks
         * attrs_7f04028e[1], which is 2130969230 (0x7f04028e), while attrs_7f04028e_010100b3 is 0
         * and picks 16842931 (0x010100b3). Inserting, removing or reordering an array element
         * shifts the positions after it, so every index constant of that set must be renumbered
         * along with it.
         */
        public static final int attrs_7f04028e_7f0402cc = 6;
        public static final int attrs_7f04028e_7f0402cb = 5;
        public static final int attrs_7f040216_7f040216 = 5;
        /**
         * attrs_0101019d has twelve elements, indexed 0 to 11. Index 9 here picks 16844049, which
         * is 0x01010000 (16842752) plus 0x511 (1297), matching the 01010511 in the name.
         */
        public static final int attrs_0101019d_01010511 = 9;
        public static final int attrs_7f040283_7f040283 = 0;
        public static final int attrs_7f040218_7f040218 = 0;
        public static final int attrs_7f04028e_7f04028e = 1;
        public static final int attrs_7f0400d2_7f0400d2 = 0;
        /**
         * One attribute can sit in several sets. 0x010101a5 (16843173) is at position 0 both in
         * attrs_7f040063 and in attrs_010101a5, and each set has its own constant for it, so
         * always index an array with a constant carrying that array's own prefix.
         */
        public static final int attrs_7f040063_010101a5 = 0;
        public static final int attrs_0101019d_0101020b = 7;
        public static final int attrs_7f040216_7f04021f = 6;
        public static final int attrs_7f04010e_7f04024c = 2;
        public static final int attrs_0101019d_01010201 = 6;
        public static final int attrs_0101019d_01010510 = 8;
        public static final int attrs_7f040218_7f04021d = 5;
        public static final int attrs_7f040216_0101056f = 3;
        public static final int attrs_7f040216_0101053f = 2;
        public static final int attrs_7f04010e_7f04010e = 0;
        public static final int attrs_7f04028e_7f04028f = 2;
        public static final int attrs_7f040033_7f040034 = 1;
        public static final int attrs_7f0400d2_7f04014f = 1;
        public static final int attrs_7f040216_01010532 = 0;
        public static final int attrs_7f040216_7f040221 = 8;
        public static final int attrs_7f040216_01010533 = 1;
        public static final int attrs_7f040218_7f04021b = 3;
        public static final int attrs_7f0403d0_7f0403d0 = 0;
        public static final int attrs_7f040283_7f040479 = 1;
        public static final int attrs_7f0403d0_7f04040a = 1;
        public static final int attrs_7f040218_7f04021e = 6;
        public static final int attrs_7f04028e_010100b3 = 0;
        public static final int attrs_7f04028e_7f0402c1 = 4;
        public static final int attrs_7f040216_7f040220 = 7;
        public static final int attrs_010101a5_010101a5 = 0;
        public static final int attrs_7f040063_01010647 = 2;
        public static final int attrs_0101019d_01010512 = 10;
        public static final int attrs_0101019d_01010513 = 11;
        public static final int attrs_7f040216_7f040537 = 9;
        public static final int attrs_0101019d_010101a4 = 5;
        public static final int attrs_7f040063_0101031f = 1;
        public static final int attrs_7f040033_7f040033 = 0;
        public static final int attrs_0101019d_010101a3 = 4;
        public static final int attrs_0101019d_0101019d = 0;
        public static final int attrs_010101a5_01010514 = 1;
        /**
         * A set's namesake attribute need not be at position 0. In attrs_7f040063 three ids
         * beginning 0101 sort ahead of it, so 0x7f040063 (2130968675) sits at position 3.
         */
        public static final int attrs_7f040063_7f040063 = 3;
        public static final int attrs_7f04028e_7f040290 = 3;
        public static final int attrs_7f0400d2_7f0403f5 = 2;
        public static final int attrs_0101019d_010101a1 = 2;
        public static final int attrs_7f040218_7f04021a = 2;
        public static final int attrs_7f040033_7f040036 = 2;
        public static final int attrs_7f040218_7f040219 = 1;
        public static final int attrs_0101019d_010101a2 = 3;
        public static final int attrs_7f040218_7f04021c = 4;
        public static final int attrs_7f040063_7f040284 = 4;
        public static final int attrs_7f04010e_7f04024b = 1;
        public static final int attrs_0101019d_0101019e = 1;
        public static final int attrs_7f040216_01010570 = 4;
        /**
         * Each array lists its ids in ascending numeric order, so ids beginning 0101 (values near
         * 16.8 million) always come before ids beginning 7f04 (values above 2.13 billion). Here
         * 2130968627, 2130968628 and 2130968630 are 0x7f040033, 0x7f040034 and 0x7f040036,
         * matching the index constants 0, 1 and 2. The arrays are not compile-time constants, so
         * unlike the ints they are read from this class at run time.
         */
        public static final int[] attrs_7f040033 = {2130968627, 2130968628, 2130968630};
        public static final int[] attrs_7f0403d0 = {2130969552, 2130969610};
        public static final int[] attrs_7f040063 = {16843173, 16843551, 16844359, 2130968675, 2130969220};
        public static final int[] attrs_7f040283 = {2130969219, 2130969721};
        public static final int[] attrs_7f04028e = {16842931, 2130969230, 2130969231, 2130969232, 2130969281, 2130969291,
                2130969292};
        public static final int[] attrs_7f040218 = {2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
                2130969118};
        /**
         * Ten entries: five ids beginning 0101 at positions 0 to 4, then five beginning 7f04 at 5
         * to 9. The last, 2130969911, is 0x7f040537, which matches attrs_7f040216_7f040537 = 9.
         */
        public static final int[] attrs_7f040216 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969110, 2130969119,
                2130969120, 2130969121, 2130969911};
        /**
         * All twelve ids begin 0101, so the set takes its name from its first element, 0x0101019d
         * (16843165).
         */
        public static final int[] attrs_0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] attrs_010101a5 = {16843173, 16844052};
        public static final int[] attrs_7f04010e = {2130968846, 2130969163, 2130969164};
        /**
         * The values 2130968786, 2130968911 and 2130969589 are 0x7f0400d2, 0x7f04014f and
         * 0x7f0403f5, in that order, matching the index constants 0, 1 and 2.
         */
        public static final int[] attrs_7f0400d2 = {2130968786, 2130968911, 2130969589};
    }

    /**
     * Holds one xml resource id of the form 0x7f15xxxx: 0x7f150000 (2132082688) plus 3 gives
     * 2132082691.
     */
    public static final class Misc {
        public static final int xml_7f150003 = 2132082691;
    }
}
