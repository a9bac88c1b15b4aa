/*
 * Creates a ResponseResult around a QuickAdapterBase, first rejecting a null adapter through
 * Intrinsics.checkNotNullParameter.
 */
package evlenia;

public final class QuickAdapterExtensions {
    @NotNullType
    public static ResponseResult create(AdapterOwner owner, @NotNullType QuickAdapterBase baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new ResponseResult(baseQuickAdapter);
    }
}
