/*
 * Map keyed by type tokens whose values are instances of the base type B. Its typed getters and
 * putters take a Class or a TypeKey, so callers get T back without casting.
 */
package evlenia;

import java.util.Map;

@BetaApi
@ImplementationHint("Use ImmutableTypeToInstanceMap or MutableTypeToInstanceMap")
public interface TypeToInstanceMap<B> extends Map<TypeKey<? extends B>, B> {

    @IgnorableReturnMarker
    public <T extends B> T getInstance(Class<T> type);

    @IgnorableReturnMarker
    public <T extends B> T getInstanceByKey(TypeKey<T> typeToken);

    @IgnorableReturnMarker
    @MutatorMarker
    public <T extends B> T putInstanceByKey(TypeKey<T> typeToken, T value);

    @IgnorableReturnMarker
    @MutatorMarker
    public <T extends B> T putInstance(Class<T> type, T value);
}
