/*
 * The modifier element has no default, so every use must supply one.
 */
package evlenia;

import javax.lang.model.element.Modifier;

public @interface Modifiers {
    Modifier modifier();
}
