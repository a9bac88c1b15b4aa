package evlenia;

public @interface Obsolete {
  DeprecationLevel[] level() default {};
  String[] message() default {};
  String[] replaceWith() default {};
}
