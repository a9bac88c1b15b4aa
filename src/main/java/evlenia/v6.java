package evlenia;

public @interface v6 {
  String[] value() default {};
}
