/*
 * Supplies the display height in pixels from the application's resources each time invoke runs;
 * DisplayUtils.screenHeight is built from the shared INSTANCE.
 */
package evlenia;

public final class HeightGetter extends FunctionBase<Integer> implements NoArgFunction<Integer> {
    public static final HeightGetter INSTANCE = new HeightGetter();

    @Override
    @NotNull
    public final Integer invoke() {
        return AppEnvironment.application.getResources().getDisplayMetrics().heightPixels;

    }

    public HeightGetter() {
        super(0);

    }

}
