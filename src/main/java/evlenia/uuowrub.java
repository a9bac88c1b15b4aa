package evlenia;

public @interface uuowrub {
  boolean[] serializable() default {};
}
