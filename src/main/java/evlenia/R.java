package evlenia;

public final class R {
    public static final class attr {
        public static int attr_01;
        public static int attr_02;
        public static int attr_03;
        public static int attr_04;
        public static int attr_05;
        public static int attr_06;
        public static int attr_07;
        public static int attr_08;
        public static int attr_09;
        public static int attr_10;
        public static int attr_11;
        public static int attr_12;
        public static int attr_13;
        public static int attr_14;
        public static int attr_15;
        public static int attr_16;
        public static int attr_17;
        public static int attr_18;
        public static int attr_19;
        public static int attr_20;
        public static int attr_21;
        public static int attr_22;
        public static int attr_23;
        public static int attr_24;
        public static int attr_25;
        public static int attr_26;
        public static int attr_27;
        public static int attr_28;
        public static int attr_29;
        public static int attr_30;
    }

    public static final class bool {
        public static int bool_1;
        public static int bool_2;
        public static int bool_3;
        public static int bool_4;
    }

    public static final class color {
        public static int color_01;
        public static int color_02;
        public static int color_03;
        public static int color_04;
        public static int color_05;
        public static int color_06;
        public static int color_07;
        public static int color_08;
        public static int color_09;
        public static int color_10;
        public static int color_11;
        public static int color_12;
        public static int color_13;
        public static int color_14;
        public static int color_15;
        public static int color_16;
        public static int color_17;
        public static int color_18;
        public static int color_19;
    }

    public static final class dimen {
        public static int dimen_01;
        public static int dimen_02;
        public static int dimen_03;
        public static int dimen_04;
        public static int dimen_05;
        public static int dimen_06;
        public static int dimen_07;
        public static int dimen_08;
        public static int dimen_09;
        public static int dimen_10;
        public static int dimen_11;
        public static int dimen_12;
        public static int dimen_13;
        public static int dimen_14;
        public static int dimen_15;
        public static int dimen_16;
        public static int dimen_17;
        public static int dimen_18;
        public static int dimen_19;
        public static int dimen_20;
        public static int dimen_21;
        public static int dimen_22;
        public static int dimen_23;
        public static int dimen_24;
    }

    public static final class drawable {
        public static int drawable_01;
        public static int drawable_02;
        public static int drawable_03;
        public static int drawable_04;
        public static int drawable_05;
        public static int drawable_06;
        public static int drawable_07;
        public static int drawable_08;
        public static int drawable_09;
        public static int drawable_10;
        public static int drawable_11;
        public static int drawable_12;
        public static int drawable_13;
        public static int drawable_14;
        public static int drawable_15;
        public static int drawable_16;
        public static int drawable_17;
        public static int drawable_18;
        public static int drawable_19;
        public static int drawable_20;
        public static int drawable_21;
        public static int drawable_22;
        public static int drawable_23;
        public static int drawable_24;
        public static int drawable_25;
        public static int drawable_26;
        public static int drawable_27;
        public static int drawable_28;
        public static int drawable_29;
        public static int drawable_30;
        public static int drawable_31;
        public static int drawable_32;
        public static int drawable_33;
        public static int drawable_34;
        public static int drawable_35;
    }

    public static final class id {
        public static int id_01;
        public static int id_02;
        public static int id_03;
        public static int id_04;
        public static int id_05;
        public static int id_06;
        public static int id_07;
        public static int id_08;
        public static int id_09;
        public static int id_10;
        public static int id_11;
        public static int id_12;
        public static int id_13;
        public static int id_14;
        public static int id_15;
        public static int id_16;
        public static int id_17;
        public static int id_18;
        public static int id_19;
        public static int id_20;
        public static int id_21;
        public static int id_22;
        public static int id_23;
        public static int id_24;
        public static int id_25;
        public static int id_26;
        public static int id_27;
        public static int id_28;
        public static int id_29;
        public static int id_30;
        public static int id_31;
        public static int id_32;
        public static int id_33;
        public static int id_34;
        public static int id_35;
        public static int id_36;
        public static int id_37;
        public static int id_38;
        public static int id_39;
        public static int id_40;
        public static int id_41;
        public static int id_42;
        public static int id_43;
        public static int id_44;
        public static int id_45;
        public static int id_46;
        public static int id_47;
        public static int id_48;
        public static int id_49;
        public static int id_50;
        public static int id_51;
        public static int id_52;
        public static int id_53;
        public static int id_54;
        public static int id_55;
        public static int id_56;
        public static int id_57;
        public static int id_58;
        public static int id_59;
        public static int id_60;
        public static int id_61;
        public static int id_62;
        public static int id_63;
        public static int id_64;
        public static int id_65;
        public static int id_66;
        public static int id_67;
        public static int id_68;
        public static int id_69;
        public static int id_70;
        public static int id_71;
        public static int id_72;
        public static int id_73;
        public static int id_74;
        public static int id_75;
        public static int id_76;
        public static int id_77;
        public static int id_78;
        public static int id_79;
        public static int id_80;
        public static int id_81;
        public static int id_82;
        public static int id_83;
        public static int id_84;
        public static int id_85;
        public static int id_86;
        public static int id_87;
        public static int id_88;
    }

    public static final class integer {
        public static int integer_1;
        public static int integer_2;
    }

    public static final class layout {
        public static int layout_01;
        public static int layout_02;
        public static int layout_03;
        public static int layout_04;
        public static int layout_05;
        public static int layout_06;
        public static int layout_07;
        public static int layout_08;
        public static int layout_09;
        public static int layout_10;
    }

    public static final class string {
        public static int string_01;
        public static int string_02;
        public static int string_03;
        public static int string_04;
        public static int string_05;
        public static int string_06;
        public static int string_07;
        public static int string_08;
        public static int string_09;
        public static int string_10;
        public static int string_11;
        public static int string_12;
        public static int string_13;
        public static int string_14;
        public static int string_15;
        public static int string_16;
        public static int string_17;
        public static int string_18;
        public static int string_19;
        public static int string_20;
        public static int string_21;
        public static int string_22;
        public static int string_23;
        public static int string_24;
        public static int string_25;
        public static int string_26;
        public static int string_27;
        public static int string_28;
        public static int string_29;
        public static int string_30;
        public static int string_31;
        public static int string_32;
        public static int string_33;
        public static int string_34;
        public static int string_35;
        public static int string_36;
        public static int string_37;
        public static int string_38;
        public static int string_39;
        public static int string_40;
        public static int string_41;
    }

    public static final class style {
        public static int style_1;
        public static int style_2;
        public static int style_3;
        public static int style_4;
        public static int style_5;
        public static int style_6;
        public static int style_7;
        public static int style_8;
        public static int style_9;
    }

    // Attribute arrays and the indexes of their entries.
    public static final class styleable {
        public static int index_01 = 4;
        public static int index_02 = 3;
        public static int index_03 = 2;
        public static int index_04;
        public static int index_05 = 2;
        public static int index_06 = 5;
        public static int index_07 = 6;
        public static int index_08 = 2;
        public static int index_09 = 1;
        public static int index_10;
        public static int index_11 = 1;
        public static int index_12 = 1;
        public static int index_13 = 3;
        public static int index_14 = 9;
        public static int index_15 = 8;
        public static int index_16 = 2;
        public static int index_17 = 5;
        public static int index_18 = 2;
        public static int index_19 = 1;
        public static int index_20 = 6;
        public static int index_21 = 3;
        public static int index_22 = 7;
        public static int index_23 = 1;
        public static int index_24;
        public static int index_25 = 3;
        public static int index_26 = 1;
        public static int index_27 = 4;
        public static int index_28 = 5;
        public static int index_29 = 1;
        public static int index_30 = 2;
        public static int index_31 = 1;
        public static int index_32;
        public static int index_33 = 1;
        public static int index_34 = 4;
        public static int index_35 = 11;
        public static int index_36 = 5;
        public static int index_37;
        public static int index_38 = 4;
        public static int index_39;
        public static int index_40 = 10;
        public static int index_41 = 6;
        public static int index_42;
        public static int index_43;
        public static int index_44 = 1;
        public static int index_45 = 8;
        public static int index_46;
        public static int index_47 = 2;
        public static int index_48 = 9;
        public static int index_49 = 2;
        public static int index_50;
        public static int index_51 = 7;
        public static int[] attr_group_1 = {0, 0, 0};
        public static int[] color_alpha_item = {0, android.R.attr.alpha, android.R.attr.color};
        public static int[] attr_group_2 = {0, 0};
        public static int[] layout_gravity_group = {android.R.attr.layout_gravity, 0, 0, 0, 0, 0, 0};
        public static int[] attr_group_3 = {0, 0, 0, 0, 0, 0};
        public static int[] font_item = {android.R.attr.font, android.R.attr.fontStyle,
                android.R.attr.fontVariationSettings, android.R.attr.fontWeight, android.R.attr.ttcIndex, 0, 0, 0, 0, 0};
        public static int[] gradient = {android.R.attr.centerColor, android.R.attr.centerX, android.R.attr.centerY,
                android.R.attr.endColor, android.R.attr.endX, android.R.attr.endY, android.R.attr.gradientRadius,
                android.R.attr.startColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.tileMode,
                android.R.attr.type};
        public static int[] gradient_item = {android.R.attr.color, android.R.attr.offset};
        public static int[] attr_group_4 = {0, 0, 0};
        public static int[] attr_group_5 = {0, 0, 0};
    }

    public static final class xml {
        public static int xml_1;
    }
}
