/*
 * An IOException subtype with no added members, so catching IOException also catches it.
 */
package evlenia;

import java.io.IOException;

public class ReadException extends IOException {
}
