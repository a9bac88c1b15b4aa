/*
 * Empty annotation type without members, itself marked with MarkerMeta.
 */
package evlenia;

@MarkerMeta
public @interface Marker12 {
}
