/*
 * Builds an AdapterModule around the given QuickAdapter after first checking that the adapter
 * argument is not null.
 */
package evlenia;

public final class AdapterBinder {

    @NotNullable
    public static AdapterModule bind(AdapterModuleProvider bindingProperty, @NotNullable QuickAdapter baseQuickAdapter) {
        NullChecks.checkParameter(baseQuickAdapter,"baseQuickAdapter");
        return new AdapterModule(baseQuickAdapter);
    }

}
