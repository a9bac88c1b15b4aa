/*
 * Abstract transformer exposing an optional DataFetcher. toString prints the simple class name,
 * '@' and the hex identity hash.
 */
package evlenia;

public abstract class Transformer {

    @MaybeNull
    public abstract DataFetcher<?> getDataFetcher();

    @MaybeNull
    public abstract Object transform(@MaybeNull Object obj);

    @Override
    @NotNullable
    public String toString() {
        return DebugStringsKt.getSimpleClassName(this) + '@' + DebugStringsKt.toHexIdentityHash(this);
    }

}
