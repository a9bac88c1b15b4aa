/*
 * Declares rrrto, an element-less annotation kept at default class-file retention.
 */
package evlenia;

public @interface rrrto {}
