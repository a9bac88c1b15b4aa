/*
 * A three-valued answer: always, never, or not known.
 */
package evlenia;

public enum ConditionResult { ALWAYS, NEVER, UNKNOWN }
