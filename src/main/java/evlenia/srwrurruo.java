/*
 * Declares srwrurruo, an element-less annotation with default class-file retention.
 */
package evlenia;

public @interface srwrurruo {}
