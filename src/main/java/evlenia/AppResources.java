/*
 * Holds fixed integer resource ids grouped by kind into nested classes, plus int arrays of
 * attribute ids and index constants that name positions. Outside Colors, each id constant is a
 * literal whose field name repeats its own value. Colors reads its single value from the generated
 * R class instead. Nothing here executes; other code reads these values when it looks up resources
 * and styled attributes.
 */
package evlenia;

// Resource identifiers of the application, grouped by resource type.
public final class AppResources {
  /**
   * Because each name embeds its value, a changed value leaves a misleading name. Being literals,
   * these do not follow a rebuilt resource table.
   */
  public static final class ViewIds {
    /**
     * Values are kept in ascending order; the first 33 run without a gap from 2131361816 to
     * 2131361848, and the rest are sparse.
     */
    public static final int view2131361816 = 2131361816;
    public static final int view2131361817 = 2131361817;
    public static final int view2131361818 = 2131361818;
    public static final int view2131361819 = 2131361819;
    public static final int view2131361820 = 2131361820;
    public static final int view2131361821 = 2131361821;
    public static final int view2131361822 = 2131361822;
    public static final int view2131361823 = 2131361823;
    public static final int view2131361824 = 2131361824;
    public static final int view2131361825 = 2131361825;
    public static final int view2131361826 = 2131361826;
    public static final int view2131361827 = 2131361827;
    public static final int view2131361828 = 2131361828;
    public static final int view2131361829 = 2131361829;
    public static final int view2131361830 = 2131361830;
    public static final int view2131361831 = 2131361831;
    public static final int view2131361832 = 2131361832;
    public static final int view2131361833 = 2131361833;
    public static final int view2131361834 = 2131361834;
    public static final int view2131361835 = 2131361835;
    public static final int view2131361836 = 2131361836;
    public static final int view2131361837 = 2131361837;
    public static final int view2131361838 = 2131361838;
    public static final int view2131361839 = 2131361839;
    public static final int view2131361840 = 2131361840;
    public static final int view2131361841 = 2131361841;
    public static final int view2131361842 = 2131361842;
    public static final int view2131361843 = 2131361843;
    public static final int view2131361844 = 2131361844;
    public static final int view2131361845 = 2131361845;
    public static final int view2131361846 = 2131361846;
    public static final int view2131361847 = 2131361847;
    public static final int view2131361848 = 2131361848;
    public static final int view2131361861 = 2131361861;
    public static final int view2131361863 = 2131361863;
    public static final int view2131361864 = 2131361864;
    public static final int view2131361871 = 2131361871;
    public static final int view2131361872 = 2131361872;
    public static final int view2131361990 = 2131361990;
    public static final int view2131362034 = 2131362034;
    public static final int view2131362052 = 2131362052;
    public static final int view2131362132 = 2131362132;
    public static final int view2131362275 = 2131362275;
    public static final int view2131362317 = 2131362317;
    public static final int view2131362378 = 2131362378;
    public static final int view2131362459 = 2131362459;
    public static final int view2131362473 = 2131362473;
    public static final int view2131362499 = 2131362499;
    public static final int view2131362558 = 2131362558;
    public static final int view2131362676 = 2131362676;
    public static final int view2131362685 = 2131362685;
    public static final int view2131362687 = 2131362687;
    public static final int view2131363089 = 2131363089;
    public static final int view2131363090 = 2131363090;
    public static final int view2131363094 = 2131363094;
    public static final int view2131363105 = 2131363105;
    public static final int view2131363106 = 2131363106;
    public static final int view2131363217 = 2131363217;
    public static final int view2131363219 = 2131363219;
    public static final int view2131363222 = 2131363222;
    public static final int view2131363388 = 2131363388;
    public static final int view2131363432 = 2131363432;
    public static final int view2131363433 = 2131363433;
    public static final int view2131363434 = 2131363434;
    public static final int view2131363435 = 2131363435;
    public static final int view2131363439 = 2131363439;
    public static final int view2131363442 = 2131363442;
    public static final int view2131363443 = 2131363443;
    public static final int view2131363444 = 2131363444;
    public static final int view2131363477 = 2131363477;
    public static final int view2131363479 = 2131363479;
    public static final int view2131363501 = 2131363501;
    public static final int view2131363508 = 2131363508;
    public static final int view2131363545 = 2131363545;
  }

  public static final class DimenIds {
    /**
     * Seven consecutive ids, 2131165325 to 2131165331.
     */
    public static final int dimen2131165325 = 2131165325;
    public static final int dimen2131165326 = 2131165326;
    public static final int dimen2131165327 = 2131165327;
    public static final int dimen2131165328 = 2131165328;
    public static final int dimen2131165329 = 2131165329;
    public static final int dimen2131165330 = 2131165330;
    public static final int dimen2131165331 = 2131165331;
    /**
     * A second unbroken run of fifteen ids, 2131165818 to 2131165832.
     */
    public static final int dimen2131165818 = 2131165818;
    public static final int dimen2131165819 = 2131165819;
    public static final int dimen2131165820 = 2131165820;
    public static final int dimen2131165821 = 2131165821;
    public static final int dimen2131165822 = 2131165822;
    public static final int dimen2131165823 = 2131165823;
    public static final int dimen2131165824 = 2131165824;
    public static final int dimen2131165825 = 2131165825;
    public static final int dimen2131165826 = 2131165826;
    public static final int dimen2131165827 = 2131165827;
    public static final int dimen2131165828 = 2131165828;
    public static final int dimen2131165829 = 2131165829;
    public static final int dimen2131165830 = 2131165830;
    public static final int dimen2131165831 = 2131165831;
    public static final int dimen2131165832 = 2131165832;
  }

  public static final class Colors {
    /**
     * This is the only id in the file taken from the R class rather than written as a literal, so
     * it follows whatever value the resource build assigns.
     */
    public static final int statusBar = com.peltalio.browser.R.color.core_status_bar;
  }

  /**
   * These literal color ids are separate from the R-derived entry in Colors above.
   */
  public static final class ColorIds {
    public static final int color2131100434 = 2131100434;
    public static final int color2131100435 = 2131100435;
    public static final int color2131100467 = 2131100467;
    public static final int color2131100493 = 2131100493;
  }

  public static final class StyleIds {
    public static final int style2131820548 = 2131820548;
  }

  public static final class LayoutIds {
    public static final int layout2131427338 = 2131427338;
    public static final int layout2131427383 = 2131427383;
  }

  /**
   * Ascending like the other groups; the first five cluster between 2131952117 and 2131952125 with
   * gaps between them.
   */
  public static final class StringIds {
    public static final int string2131952117 = 2131952117;
    public static final int string2131952118 = 2131952118;
    public static final int string2131952120 = 2131952120;
    public static final int string2131952123 = 2131952123;
    public static final int string2131952125 = 2131952125;
    public static final int string2131952484 = 2131952484;
    public static final int string2131952485 = 2131952485;
    public static final int string2131952758 = 2131952758;
  }

  public static final class AnimIds {
    public static final int anim2131886361 = 2131886361;
    public static final int anim2131887264 = 2131887264;
  }

  public static final class DrawableIds {
    public static final int drawable2131231976 = 2131231976;
    public static final int drawable2131231977 = 2131231977;
    public static final int drawable2131231978 = 2131231978;
    public static final int drawable2131231979 = 2131231979;
    public static final int drawable2131231980 = 2131231980;
    public static final int drawable2131231981 = 2131231981;
    public static final int drawable2131231982 = 2131231982;
    public static final int drawable2131231983 = 2131231983;
    public static final int drawable2131231986 = 2131231986;
    public static final int drawable2131231987 = 2131231987;
    public static final int drawable2131231988 = 2131231988;
    public static final int drawable2131231990 = 2131231990;
  }

  public static final class MenuIds {
    public static final int menu2131558594 = 2131558594;
    public static final int menu2131558848 = 2131558848;
    public static final int menu2131558849 = 2131558849;
    public static final int menu2131558856 = 2131558856;
    public static final int menu2131558857 = 2131558857;
    public static final int menu2131558861 = 2131558861;
    public static final int menu2131558862 = 2131558862;
  }

  /**
   * Several of these ids reappear in the StyleableIds arrays: 2130968675 in styleableArr1,
   * 2130969219 and 2130969721 in styleableArr2, six in styleableArr3 and 2130969112 through
   * 2130969117 in styleableArr4.
   */
  public static final class AttrIds {
    public static final int attr2130968675 = 2130968675;
    public static final int attr2130968947 = 2130968947;
    public static final int attr2130969110 = 2130969110;
    public static final int attr2130969112 = 2130969112;
    public static final int attr2130969113 = 2130969113;
    public static final int attr2130969114 = 2130969114;
    public static final int attr2130969115 = 2130969115;
    public static final int attr2130969116 = 2130969116;
    public static final int attr2130969117 = 2130969117;
    /**
     * attr2130969119 to attr2130969121 fall just past the end of styleableArr4 and belong to no
     * array here. The same holds for attr2130968947, attr2130969110 and attr2130969911.
     */
    public static final int attr2130969119 = 2130969119;
    public static final int attr2130969120 = 2130969120;
    public static final int attr2130969121 = 2130969121;
    public static final int attr2130969219 = 2130969219;
    public static final int attr2130969230 = 2130969230;
    public static final int attr2130969231 = 2130969231;
    public static final int attr2130969232 = 2130969232;
    public static final int attr2130969281 = 2130969281;
    public static final int attr2130969291 = 2130969291;
    public static final int attr2130969292 = 2130969292;
    public static final int attr2130969721 = 2130969721;
    public static final int attr2130969911 = 2130969911;
  }

  /**
   * Each non-empty array is in ascending numeric order, and an entry's place is set only by that
   * order. Inserting or reordering an id therefore shifts every later position and any index that
   * refers to it.
   */
  public static final class StyleableIds {
    /**
     * 2130968675 has an AttrIds constant but the last entry, 2130969220, does not. The first entry
     * is shared with styleableArr7.
     */
    public static final int[] styleableArr1 = new int[] {16843173, 16843551, 16844359, 2130968675, 2130969220};

    public static final int[] styleableArr2 = new int[] {2130969219, 2130969721};

    /**
     * Apart from its first entry, every id here has a constant in AttrIds.
     */
    public static final int[] styleableArr3 = new int[] {16842931, 2130969230, 2130969231, 2130969232, 2130969281, 2130969291, 2130969292};

    /**
     * Seven consecutive ids, 2130969112 to 2130969118; only the first six have AttrIds constants.
     */
    public static final int[] styleableArr4 = new int[] {2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118};

    /**
     * This array and the next are empty, so they hold no positions at all.
     */
    public static final int[] styleableArr5 = new int[] {};

    public static final int[] styleableArr6 = new int[] {};

    public static final int[] styleableArr7 = new int[] {16843173, 16844052};

    /**
     * Positions run from 0 to 11 and many values repeat, so only the names tell the indexes apart.
     * No code here ties an index to an array, and an index is meaningful only for an array longer
     * than its value. For example, index1 = 6 fits the seven-entry styleableArr3 or styleableArr4
     * but not the two-entry styleableArr7.
     */
    public static final int index1 = 6;
    public static final int index2 = 5;
    public static final int index3 = 4;
    public static final int index4 = 1;
    public static final int index5 = 4;
    public static final int index6 = 0;
    public static final int index7 = 1;
    public static final int index8 = 1;
    public static final int index9 = 2;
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
  }
}
