/*
 * Empty interface that declares nothing for implementers to provide.
 */
package evlenia;

public interface SecondaryComponent {
}
