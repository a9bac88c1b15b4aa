/*
 * classifyByCode chooses one of fifteen band tables by code and returns the score of the value in
 * that table. Codes the switch does not list, such as 22 and 36, score 1. Each table checks closed
 * ranges in order and falls back to 1. Negatives, NaN, values above the top band and values in the
 * narrow gaps between bands therefore all score 1. For example, 2.995 lies between 2.99 and 3.0,
 * so tier A gives it 1. Some tables score upward as the value grows and others downward, so a 1
 * can mean either end of the scale.
 */
package evlenia;

import androidx.annotation.NonNull;

// Maps a value to a score from 1 to 5, using the ranges that belong to the given code.
public final class RangeClassifier {
    /**
     * The switch below matches on number literals, not on these constants. Pairs such as code1a
     * and code1b hold the same value, and no constant exists for 22 or 36.
     */
    public static final int code1a = 1;
    public static final int code1b = 1;
    public static final int code2a = 2;
    public static final int code2b = 2;
    public static final int code3a = 3;
    public static final int code3b = 3;
    public static final int code4a = 4;
    public static final int code4b = 4;
    public static final int code5 = 5;
    public static final int code5b = 5;
    public static final int code6 = 6;
    public static final int code7 = 7;
    public static final int code8 = 8;
    public static final int code9 = 9;
    public static final int code10 = 10;
    public static final int code11 = 11;
    public static final int code12 = 12;
    public static final int code13 = 13;
    public static final int code14 = 14;
    public static final int code15 = 15;
    public static final int code16 = 16;
    public static final int code17 = 17;
    public static final int code18 = 18;
    public static final int code19 = 19;
    public static final int code20 = 20;
    public static final int code21 = 21;
    public static final int code23 = 23;
    public static final int code24 = 24;
    public static final int code25 = 25;
    public static final int code26 = 26;
    public static final int code27 = 27;
    public static final int code28 = 28;
    public static final int code29 = 29;
    public static final int code30 = 30;
    public static final int code31 = 31;
    public static final int code32 = 32;
    public static final int code33 = 33;
    public static final int code34 = 34;
    public static final int code35 = 35;
    public static final int code37 = 37;
    public static final int code38 = 38;
    public static final int code39 = 39;
    public static final int code40 = 40;
    public static final int code41 = 41;
    public static final int code42 = 42;
    public static final int code43 = 43;
    public static final int code44 = 44;
    public static final int codeMinus2 = -2;
    public static final int codeMinus3 = -3;
    public static final int codeMinus10 = -10;
    public static final int codeMinus11 = -11;
    public static final int codeMinus12 = -12;
    public static final int codeMinus13 = -13;
    public static final int codeMinus14 = -14;
    public static final int codeMinus15 = -15;
    @NonNull
    public static final RangeClassifier INSTANCE = new RangeClassifier();

    public final int classifyByCode(int code, double value) {
        // Several codes share one table. For example, codes 21, 23, 25, 26, 27, 30 and 44 all use
        // tier C, and every code from 1 to 16 uses tier K.
        switch (code) {
            case -15:
                return classifyTierB(value);
            case -14:
                return classifyTierN(value);
            case -13:
                return classifyTierO(value);
            case -12:
                return classifyTierM(value);
            case -11:
                return classifyTierI(value);
            case -10:
                return classifyTierL(value);
            case -3:
                return classifyTierG(value);
            case -2:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 20:
            case 24:
            case 28:
            case 29:
            case 32:
            case 33:
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
            case 43:
                return classifyTierK(value);
            case 17:
            case 18:
                return classifyTierE(value);
            case 19:
                return classifyTierP(value);
            case 21:
            case 23:
            case 25:
            case 26:
            case 27:
            case 30:
            case 44:
                return classifyTierC(value);
            case 31:
                return classifyTierF(value);
            case 40:
                return classifyTierH(value);
            case 41:
                return classifyTierD(value);
            case 42:
                return classifyTierA(value);
            default:
                return 1;
        }
    }

    /**
     * Bands two units wide, scoring upward: for example, 6.5 falls in 5.0 to 6.99 and scores 3,
     * while 10.01 scores 1.
     */
    public final int classifyTierA(double value) {
        if (0.0d <= value && value <= 2.99d) {
            return 1;
        }
        if (3.0d <= value && value <= 4.99d) {
            return 2;
        }
        if (5.0d <= value && value <= 6.99d) {
            return 3;
        }
        if (7.0d <= value && value <= 8.99d) {
            return 4;
        }
        if (9.0d <= value && value <= 10.0d) {
            return 5;
        }
        return 1;
    }

    public final int classifyTierB(double value) {
        // Has only four bands, so it never returns 5. For example, 8.0 scores 4, and 10.6, which
        // lies past 10.499, scores 1.
        return 0.0d <= value && value <= 2.49d ? 1 : 2.5d <= value && value <= 5.49d ? 2 : 5.5d <= value && value <= 7.49d ? 3 : 7.5d <= value && value <= 10.499d ? 4 : 1;
    }

    /**
     * Bands two units wide, starting at 0: for example, 3.5 scores 2 and 8.0 scores 5. Tiers E and
     * P use identical bands.
     */
    public final int classifyTierC(double value) {
        if (0.0d <= value && value <= 1.99d) {
            return 1;
        }
        if (2.0d <= value && value <= 3.99d) {
            return 2;
        }
        if (4.0d <= value && value <= 5.99d) {
            return 3;
        }
        if (6.0d <= value && value <= 7.99d) {
            return 4;
        }
        if (8.0d <= value && value <= 10.0d) {
            return 5;
        }
        return 1;
    }

    /**
     * Same bands as tier A. For example, 9.5 scores 5 and 2.995 falls in a gap and scores 1.
     */
    public final int classifyTierD(double value) {
        if (0.0d <= value && value <= 2.99d) {
            return 1;
        }
        if (3.0d <= value && value <= 4.99d) {
            return 2;
        }
        if (5.0d <= value && value <= 6.99d) {
            return 3;
        }
        if (7.0d <= value && value <= 8.99d) {
            return 4;
        }
        if (9.0d <= value && value <= 10.0d) {
            return 5;
        }
        return 1;
    }

    /**
     * Same bands as tier C. For example, 7.99 scores 4 and 7.995 scores 1.
     */
    public final int classifyTierE(double value) {
        if (0.0d <= value && value <= 1.99d) {
            return 1;
        }
        if (2.0d <= value && value <= 3.99d) {
            return 2;
        }
        if (4.0d <= value && value <= 5.99d) {
            return 3;
        }
        if (6.0d <= value && value <= 7.99d) {
            return 4;
        }
        if (8.0d <= value && value <= 10.0d) {
            return 5;
        }
        return 1;
    }

    /**
     * Band edges sit at whole numbers with 0.01 steps between bands. For example, 1.0 scores 1,
     * 1.01 scores 2, and 1.005 falls in the gap and scores 1.
     */
    public final int classifyTierF(double value) {
        if (0.0d <= value && value <= 1.0d) {
            return 1;
        }
        if (1.01d <= value && value <= 3.0d) {
            return 2;
        }
        if (3.01d <= value && value <= 5.0d) {
            return 3;
        }
        if (5.01d <= value && value <= 7.0d) {
            return 4;
        }
        if (7.01d <= value && value <= 10.0d) {
            return 5;
        }
        return 1;
    }

    /**
     * Scores downward: 0.5 scores 5 and 6.0 scores 2.
     */
    public final int classifyTierG(double value) {
        if (0.0d <= value && value <= 1.0d) {
            return 5;
        }
        if (1.01d <= value && value <= 3.0d) {
            return 4;
        }
        if (3.01d <= value && value <= 5.0d) {
            return 3;
        }
        if (5.01d <= value && value <= 7.0d) {
            return 2;
        }
        // Both sides of the comparison give 1, so any value that misses the bands above scores 1,
        // whether it is above 7 or negative.
        return 7.01d >= value ? 1 : 1;
    }

    /**
     * Scores downward: 2.0 scores 5, 7.0 scores 3 and 8.5 scores 2.
     */
    public final int classifyTierH(double value) {
        if (0.0d <= value && value <= 3.0d) {
            return 5;
        }
        if (3.01d <= value && value <= 6.0d) {
            return 4;
        }
        if (6.01d <= value && value <= 7.5d) {
            return 3;
        }
        if (7.51d <= value && value <= 8.99d) {
            return 2;
        }
        // Every value not caught above scores 1, including negatives and values past 8.99.
        return 9.0d >= value ? 1 : 1;
    }

    /**
     * Bands widen as values grow: 12 scores 2, 250 scores 4 and 500 scores 5. Anything above
     * 1,000,000 scores 1.
     */
    public final int classifyTierI(double value) {
        if (0.0d <= value && value <= 4.99d) {
            return 1;
        }
        if (5.0d <= value && value <= 19.99d) {
            return 2;
        }
        if (20.0d <= value && value <= 199.99d) {
            return 3;
        }
        if (200.0d <= value && value <= 299.99d) {
            return 4;
        }
        if (300.0d <= value && value <= 1000000.0d) {
            return 5;
        }
        return 1;
    }

    /**
     * Mirror of tier A, scoring downward: 4.0 scores 4 and 8.0 scores 2.
     */
    public final int classifyTierK(double value) {
        if (0.0d <= value && value <= 2.99d) {
            return 5;
        }
        if (3.0d <= value && value <= 4.99d) {
            return 4;
        }
        if (5.0d <= value && value <= 6.99d) {
            return 3;
        }
        if (7.0d <= value && value <= 8.99d) {
            return 2;
        }
        // Values from 8.99 upward, gap values such as 2.995, and negatives all score 1, so 1
        // covers both the highest values and invalid input.
        return 9.0d >= value ? 1 : 1;
    }

    /**
     * Bands fifty units wide: 120 scores 3 and 180 scores 4.
     */
    public final int classifyTierL(double value) {
        if (0.0d <= value && value <= 50.0d) {
            return 1;
        }
        if (50.01d <= value && value <= 100.0d) {
            return 2;
        }
        if (100.01d <= value && value <= 150.0d) {
            return 3;
        }
        if (150.01d <= value && value <= 200.0d) {
            return 4;
        }
        // Two ranges are joined into score 5, so 250 and 5000 both score 5, while the gap value
        // 300.005 scores 1.
        if ((200.01d <= value && value <= 300.0d) || (300.01d <= value && value <= 100000.0d)) {
            return 5;
        }
        return 1;
    }

    /**
     * Example: 20000 falls in 13000 to 49999.99 and scores 3, and 70000 scores 5.
     */
    public final int classifyTierM(double value) {
        if (0.0d <= value && value <= 6499.99d) {
            return 1;
        }
        if (6500.0d <= value && value <= 12999.99d) {
            return 2;
        }
        if (13000.0d <= value && value <= 49999.99d) {
            return 3;
        }
        if (50000.0d <= value && value <= 64999.99d) {
            return 4;
        }
        if (65000.0d <= value && value <= 1000000.0d) {
            return 5;
        }
        return 1;
    }

    /**
     * Example: 50 scores 2, 2000 scores 4 and 3000 scores 5.
     */
    public final int classifyTierN(double value) {
        if (0.0d <= value && value <= 14.99d) {
            return 1;
        }
        if (15.0d <= value && value <= 89.99d) {
            return 2;
        }
        if (90.0d <= value && value <= 1499.99d) {
            return 3;
        }
        if (1500.0d <= value && value <= 2999.99d) {
            return 4;
        }
        if (3000.0d <= value && value <= 1000000.0d) {
            return 5;
        }
        return 1;
    }

    /**
     * Example: 30 scores 2, 600 scores 4 and 650 scores 5.
     */
    public final int classifyTierO(double value) {
        if (0.0d <= value && value <= 9.99d) {
            return 1;
        }
        if (10.0d <= value && value <= 49.99d) {
            return 2;
        }
        if (50.0d <= value && value <= 499.99d) {
            return 3;
        }
        if (500.0d <= value && value <= 649.99d) {
            return 4;
        }
        if (650.0d <= value && value <= 1000000.0d) {
            return 5;
        }
        return 1;
    }

    /**
     * Same bands as tiers C and E. For example, 5.0 scores 3.
     */
    public final int classifyTierP(double value) {
        if (0.0d <= value && value <= 1.99d) {
            return 1;
        }
        if (2.0d <= value && value <= 3.99d) {
            return 2;
        }
        if (4.0d <= value && value <= 5.99d) {
            return 3;
        }
        if (6.0d <= value && value <= 7.99d) {
            return 4;
        }
        if (8.0d <= value && value <= 10.0d) {
            return 5;
        }
        return 1;
    }
}
