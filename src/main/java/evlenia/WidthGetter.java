/*
 * Supplies the display width in pixels from the application's resources each time invoke runs;
 * DisplayUtils.screenWidth is built from the shared INSTANCE.
 */
package evlenia;

public final class WidthGetter extends FunctionBase<Integer> implements NoArgFunction<Integer> {
    public static final WidthGetter INSTANCE = new WidthGetter();

    @Override
    @NotNull
    public final Integer invoke() {
        return AppEnvironment.application.getResources().getDisplayMetrics().widthPixels;

    }

    public WidthGetter() {
        super(0);

    }

}
