/*
 * Declares brto, an element-less annotation; having no @Target, it fits most declarations.
 */
package evlenia;

public @interface brto {}
