/*
 * Empty interface carrying only the PublicApi and Internal annotations.
 */
package evlenia;

@PublicApi
@Internal
public interface Marker6 {
}
