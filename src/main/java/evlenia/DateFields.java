/*
 * Extends FieldAccessor with getters for a day, a month and a year.
 */
package evlenia;

public interface DateFields extends
    FieldAccessor {

  int getDay();

  int getMonth();

  int getYear();
}
