/*
 * Supplies a 25 dp length converted to pixels, which ScannedItemAdapter reads lazily as its width
 * for each indent level.
 */
package evlenia;

public final class MarginProvider extends FunctionBase<Integer> implements NoArgFunction<Integer> {

  public static final MarginProvider INSTANCE = new MarginProvider();

  @Override
  @NotNullable
  public final Integer invoke() {
    return DensityUtils.dpToPx(25);
  }

  public MarginProvider() {
    super(0);
  }
}
