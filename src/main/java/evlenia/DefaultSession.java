/*
 * A final BaseSession with no members of its own.
 */
package evlenia;

public final class DefaultSession extends BaseSession {}
