/*
 * Groups int resource identifiers into nested classes by kind, plus styleable data held as index
 * constants and int arrays. Everything is a compile-time constant or a static array, with no
 * behaviour. Some array entries reuse AttrIds values; for example attrsWith0218 starts with
 * 2130969112, the value of attr_0218. javac inlines static final int fields into calling classes,
 * so a changed value reaches a caller only after that caller is recompiled.
 */
package evlenia;

public final class ResourceIds {

  /**
   * Values follow the suffix order in small steps, for example attr_0218 is 2130969112 and
   * attr_0219 is 2130969113, but the fields are declared in no numeric order.
   */
  public static final class AttrIds {

    public static final int attr_02c1 = 2130969281;

    public static final int attr_028f = 2130969231;

    public static final int attr_02cc = 2130969292;

    public static final int attr_021d = 2130969117;

    public static final int attr_0479 = 2130969721;

    public static final int attr_0219 = 2130969113;

    public static final int attr_021c = 2130969116;

    public static final int attr_0216 = 2130969110;

    public static final int attr_021a = 2130969114;

    public static final int attr_0290 = 2130969232;

    public static final int attr_021b = 2130969115;

    public static final int attr_02cb = 2130969291;

    /**
     * attr_0063 (2130968675) is the fourth entry of StyleableIds.attrsWith0063.
     */
    public static final int attr_0063 = 2130968675;

    public static final int attr_0220 = 2130969120;

    public static final int attr_021f = 2130969119;

    public static final int attr_0173 = 2130968947;

    public static final int attr_0221 = 2130969121;

    public static final int attr_0537 = 2130969911;

    public static final int attr_028e = 2130969230;

    public static final int attr_0218 = 2130969112;

    /**
     * attr_0283 (2130969219) opens StyleableIds.attrsWith0283, whose other entry 2130969721 equals
     * attr_0479.
     */
    public static final int attr_0283 = 2130969219;
  }

  /**
   * Like every nested class here, these are bare ints with nothing tying them to their kind, so
   * passing a ColorIds value where a DimenIds value is expected still compiles.
   */
  public static final class ColorIds {

    public static final int color_0333 = 2131100467;

    public static final int color_0312 = 2131100434;

    public static final int color_0313 = 2131100435;

    public static final int color_034d = 2131100493;
  }

  /**
   * dimen_008d through dimen_0093 run from 2131165325 to 2131165331, and dimen_027a through
   * dimen_0288 run from 2131165818 to 2131165832, each one apart.
   */
  public static final class DimenIds {

    public static final int dimen_0283 = 2131165827;

    public static final int dimen_0281 = 2131165825;

    public static final int dimen_0285 = 2131165829;

    public static final int dimen_027b = 2131165819;

    public static final int dimen_0286 = 2131165830;

    public static final int dimen_0091 = 2131165329;

    public static final int dimen_027a = 2131165818;

    public static final int dimen_008f = 2131165327;

    public static final int dimen_0092 = 2131165330;

    public static final int dimen_0282 = 2131165826;

    public static final int dimen_0093 = 2131165331;

    public static final int dimen_0284 = 2131165828;

    public static final int dimen_0288 = 2131165832;

    public static final int dimen_008d = 2131165325;

    public static final int dimen_027d = 2131165821;

    public static final int dimen_027c = 2131165820;

    public static final int dimen_008e = 2131165326;

    public static final int dimen_027e = 2131165822;

    public static final int dimen_0287 = 2131165831;

    public static final int dimen_0280 = 2131165824;

    public static final int dimen_0090 = 2131165328;

    public static final int dimen_027f = 2131165823;
  }

  /**
   * drawable_04e8 through drawable_04ef hold 2131231976 to 2131231983 in turn.
   */
  public static final class DrawableIds {

    public static final int drawable_04f2 = 2131231986;

    public static final int drawable_04ec = 2131231980;

    public static final int drawable_04ef = 2131231983;

    public static final int drawable_04ea = 2131231978;

    public static final int drawable_04ed = 2131231981;

    public static final int drawable_04ee = 2131231982;

    public static final int drawable_04e8 = 2131231976;

    public static final int drawable_04f4 = 2131231988;

    public static final int drawable_04f3 = 2131231987;

    public static final int drawable_04e9 = 2131231977;

    public static final int drawable_04f6 = 2131231990;

    public static final int drawable_04eb = 2131231979;
  }

  /**
   * The largest group, declared in no numeric order, so find a value by searching for it rather
   * than by position. id_0018 through id_0038 fill 2131361816 to 2131361848, one apart.
   */
  public static final class IdIds {

    public static final int id_0028 = 2131361832;

    public static final int id_002f = 2131361839;

    public static final int id_002e = 2131361838;

    public static final int id_00c6 = 2131361990;

    public static final int id_0512 = 2131363090;

    public static final int id_0026 = 2131361830;

    public static final int id_0031 = 2131361841;

    public static final int id_002a = 2131361834;

    public static final int id_066b = 2131363435;

    public static final int id_0020 = 2131361824;

    public static final int id_0522 = 2131363106;

    public static final int id_0596 = 2131363222;

    public static final int id_037f = 2131362687;

    public static final int id_00f2 = 2131362034;

    public static final int id_0669 = 2131363433;

    public static final int id_037d = 2131362685;

    public static final int id_0511 = 2131363089;

    public static final int id_0036 = 2131361846;

    public static final int id_004f = 2131361871;

    public static final int id_0048 = 2131361864;

    public static final int id_063c = 2131363388;

    public static final int id_0038 = 2131361848;

    public static final int id_002b = 2131361835;

    public static final int id_0695 = 2131363477;

    public static final int id_001c = 2131361820;

    public static final int id_001f = 2131361823;

    public static final int id_06b4 = 2131363508;

    public static final int id_001a = 2131361818;

    public static final int id_066f = 2131363439;

    public static final int id_0045 = 2131361861;

    public static final int id_0154 = 2131362132;

    public static final int id_0047 = 2131361863;

    public static final int id_0034 = 2131361844;

    public static final int id_001d = 2131361821;

    public static final int id_0027 = 2131361831;

    public static final int id_001e = 2131361822;

    public static final int id_0037 = 2131361847;

    public static final int id_0029 = 2131361833;

    public static final int id_002d = 2131361837;

    public static final int id_0104 = 2131362052;

    public static final int id_0018 = 2131361816;

    public static final int id_0591 = 2131363217;

    public static final int id_0674 = 2131363444;

    public static final int id_0022 = 2131361826;

    public static final int id_066a = 2131363434;

    public static final int id_0516 = 2131363094;

    public static final int id_0521 = 2131363105;

    public static final int id_0697 = 2131363479;

    public static final int id_01e3 = 2131362275;

    public static final int id_06d9 = 2131363545;

    public static final int id_0374 = 2131362676;

    public static final int id_020d = 2131362317;

    public static final int id_0021 = 2131361825;

    public static final int id_0030 = 2131361840;

    public static final int id_0019 = 2131361817;

    public static final int id_02fe = 2131362558;

    public static final int id_024a = 2131362378;

    public static final int id_0593 = 2131363219;

    public static final int id_0673 = 2131363443;

    public static final int id_0023 = 2131361827;

    public static final int id_002c = 2131361836;

    public static final int id_0672 = 2131363442;

    public static final int id_0025 = 2131361829;

    public static final int id_02a9 = 2131362473;

    public static final int id_06ad = 2131363501;

    public static final int id_0033 = 2131361843;

    public static final int id_001b = 2131361819;

    public static final int id_0032 = 2131361842;

    public static final int id_02c3 = 2131362499;

    public static final int id_0035 = 2131361845;

    public static final int id_0024 = 2131361828;

    public static final int id_0668 = 2131363432;

    public static final int id_029b = 2131362459;

    public static final int id_0050 = 2131361872;
  }

  /**
   * Two constants, 45 apart, matching the gap between their suffixes.
   */
  public static final class AnimIds {

    public static final int anim_000a = 2131427338;

    public static final int anim_0037 = 2131427383;
  }

  /**
   * layout_01c0, layout_01c1, layout_01c8 and layout_01c9 are 2131558848, 2131558849, 2131558856
   * and 2131558857.
   */
  public static final class LayoutIds {

    public static final int layout_01c9 = 2131558857;

    public static final int layout_01c1 = 2131558849;

    public static final int layout_01cd = 2131558861;

    public static final int layout_01ce = 2131558862;

    public static final int layout_00c2 = 2131558594;

    public static final int layout_01c0 = 2131558848;

    public static final int layout_01c8 = 2131558856;
  }

  public static final class PluralsIds {

    public static final int plurals_0004 = 2131820548;
  }

  public static final class StyleIds {

    public static final int style_0119 = 2131886361;

    public static final int style_04a0 = 2131887264;
  }

  /**
   * string_01f5 and string_01f6 are adjacent values, as are string_0364 and string_0365.
   */
  public static final class StringIds {

    public static final int string_01fd = 2131952125;

    public static final int string_0476 = 2131952758;

    public static final int string_01f8 = 2131952120;

    public static final int string_0364 = 2131952484;

    public static final int string_0365 = 2131952485;

    public static final int string_01f5 = 2131952117;

    public static final int string_01f6 = 2131952118;

    public static final int string_01fb = 2131952123;
  }

  /**
   * Index values run from 0 to 11 and repeat freely; for example index_4_1 through index_4_5 are
   * all 4. Using several of them as case labels in one switch therefore fails to compile as
   * duplicate labels.
   */
  public static final class StyleableIds {

    public static final int index_6_1 = 6;

    public static final int index_5_1 = 5;

    public static final int index_4_1 = 4;

    public static final int index_1_1 = 1;

    public static final int index_4_2 = 4;

    public static final int index_0_1 = 0;

    public static final int index_1_2 = 1;

    public static final int index_1_3 = 1;

    public static final int index_2_1 = 2;

    public static final int index_0_2 = 0;

    public static final int index_4_3 = 4;

    public static final int index_9_1 = 9;

    public static final int index_6_2 = 6;

    public static final int index_1_4 = 1;

    public static final int index_3_1 = 3;

    public static final int index_0_3 = 0;

    public static final int index_1_5 = 1;

    public static final int index_7_1 = 7;

    public static final int index_4_4 = 4;

    public static final int index_8_1 = 8;

    public static final int index_2_2 = 2;

    public static final int index_4_5 = 4;

    public static final int index_5_2 = 5;

    public static final int index_5_3 = 5;

    public static final int index_3_2 = 3;

    public static final int index_3_3 = 3;

    public static final int index_0_4 = 0;

    public static final int index_5_4 = 5;

    public static final int index_6_3 = 6;

    public static final int index_6_4 = 6;

    public static final int index_0_5 = 0;

    public static final int index_11_1 = 11;

    public static final int index_7_2 = 7;

    public static final int index_1_6 = 1;

    public static final int index_2_3 = 2;

    public static final int index_3_4 = 3;

    public static final int index_9_2 = 9;

    public static final int index_1_7 = 1;

    public static final int index_2_4 = 2;

    public static final int index_0_6 = 0;

    public static final int index_10_1 = 10;

    public static final int index_3_5 = 3;

    public static final int index_2_5 = 2;

    public static final int index_8_2 = 8;

    public static final int index_0_7 = 0;

    /**
     * Entries are in ascending order, 16843173 < 16843551 < 16844359 < 2130968675 < 2130969220,
     * and the fourth equals attr_0063.
     */
    public static final int[] attrsWith0063 = {16843173, 16843551, 16844359, 2130968675, 2130969220};

    public static final int[] attrsWith0283 = {2130969219, 2130969721};

    /**
     * Seven entries: one value below the AttrIds range, then attr_028e, attr_028f, attr_0290,
     * attr_02c1, attr_02cb and attr_02cc in that order.
     */
    public static final int[] attrsWith028e = {16842931, 2130969230, 2130969231, 2130969232, 2130969281, 2130969291,
        2130969292};

    /**
     * The first six entries equal attr_0218 through attr_021d in turn, followed by 2130969118.
     */
    public static final int[] attrsWith0218 = {2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
        2130969118};

    /**
     * Zero length, so any index read from it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyAttrs1 = {};

    public static final int[] emptyAttrs2 = {};

    /**
     * Two ascending entries, both below the AttrIds range. The first, 16843173, also opens
     * attrsWith0063.
     */
    public static final int[] attrsWith0514 = {16843173, 16844052};
  }
}
