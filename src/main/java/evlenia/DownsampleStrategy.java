/*
 * Decides how far a decoded image is scaled toward a requested size. Each strategy returns a scale
 * factor, which multiplies the source dimensions, and a rounding preference, MEMORY or QUALITY,
 * for turning that factor into a sample size. CenterInside delegates to FitCenter, and DEFAULT and
 * the memory OPTION both select CenterOutside when nothing else is set. Integer-division
 * strategies need non-zero requested sizes, otherwise an ArithmeticException is thrown.
 */
package evlenia;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {
  public static final DownsampleStrategy AT_LEAST =
      new AtLeastStrategy();

  public static final DownsampleStrategy AT_MOST =
      new AtMostStrategy();

  public static final DownsampleStrategy FIT_CENTER =
      new FitCenter();

  public static final DownsampleStrategy CENTER_INSIDE =
      new CenterInside();

  public static final DownsampleStrategy CENTER_OUTSIDE =
      new CenterOutside();

  public static final DownsampleStrategy NONE =
      new None();

  /**
   * Used whenever no strategy is set in the option.
   */
  public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;

  /**
   * Memory-only Glide option keyed by this string, falling back to DEFAULT when absent.
   */
  public static final Option<DownsampleStrategy> OPTION = Option.memory(
      "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
      DEFAULT);

  /** When set, fit-center scales exactly instead of by powers of two. */
  public static final boolean EXACT_SCALING_SUPPORTED;

  static {
    // Fixed to true, so FitCenter always scales exactly and reports QUALITY rounding.
    EXACT_SCALING_SUPPORTED = true;
  }

  /**
   * Returns the multiplier applied to the source size, for example 0.5 to halve each dimension.
   */
  public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
      int requestedHeight);

  public abstract SampleSizeRounding getSampleSizeRounding(
      int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

  public static class AtLeastStrategy extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      // Picks the smaller whole-number ratio and rounds it down to a power of two, so the result
      // never drops below the request. For a 1000x800 source and a 300x300 request, the ratios are
      // 3 and 2, so the minimum 2 gives 0.5, or 500x400. A source smaller than the request yields
      // a ratio of 0, which returns 1 with no scaling.
      int minIntegerFactor = Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
      return minIntegerFactor != 0 ? 1f / Integer.highestOneBit(minIntegerFactor) : 1f;
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(
        int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      return SampleSizeRounding.QUALITY;
    }
  }

  public static class AtMostStrategy extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      // Takes the larger ratio rounded up, so the result fits inside the request. For a 1000x800
      // source and a 300x300 request, max(3.33, 2.67) rounds up to 4; 4 is already a power of two,
      // which gives 0.25, or 250x200. A needed factor of 3 would start at 2, be doubled to 4 and
      // also give 0.25.
      int maxIntegerFactor = (int) Math.ceil(Math.max((float) sourceHeight / requestedHeight,
          (float) sourceWidth / requestedWidth));
      int lesserOrEqualSampleSize = Math.max(1, Integer.highestOneBit(maxIntegerFactor));
      // Doubles the power of two when it falls short of the needed factor.
      return 1f / (lesserOrEqualSampleSize
          << (lesserOrEqualSampleSize >= maxIntegerFactor ? 0 : 1));
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(
        int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      return SampleSizeRounding.MEMORY;
    }
  }

  public static class FitCenter extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      if (EXACT_SCALING_SUPPORTED) {
        // Exact fit: for a 1000x800 source and a 300x300 request, min(0.3, 0.375) is 0.3, or
        // 300x240, which keeps the aspect ratio.
        return Math.min((float) requestedWidth / sourceWidth,
            (float) requestedHeight / sourceHeight);
      }
      int maxIntegerFactor = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
      return maxIntegerFactor != 0 ? 1f / Integer.highestOneBit(maxIntegerFactor) : 1f;
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(
        int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      if (EXACT_SCALING_SUPPORTED) {
        return SampleSizeRounding.QUALITY;
      }
      return SampleSizeRounding.MEMORY;
    }
  }

  public static class CenterInside extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      // Caps FitCenter at 1 so a small image is never enlarged; a 100x100 source with a 300x300
      // request gets 1, not 3.
      return Math.min(1f, FIT_CENTER.getScaleFactor(
          sourceWidth, sourceHeight, requestedWidth, requestedHeight));
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(
        int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      // QUALITY when no scaling happens, otherwise whatever FitCenter reports.
      return getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1f
          ? SampleSizeRounding.QUALITY
          : FIT_CENTER.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth,
              requestedHeight);
    }
  }

  public static class CenterOutside extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      // Takes the larger ratio so both sides cover the request; for 1000x800 to 300x300 that is
      // 0.375, or 375x300.
      return Math.max((float) requestedWidth / sourceWidth,
          (float) requestedHeight / sourceHeight);
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(
        int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      return SampleSizeRounding.QUALITY;
    }
  }

  public static class None extends DownsampleStrategy {
    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      // Keeps the source at its original size whatever was requested.
      return 1f;
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(
        int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      return SampleSizeRounding.QUALITY;
    }
  }

  public enum SampleSizeRounding {
    MEMORY,
    QUALITY
  }
}
