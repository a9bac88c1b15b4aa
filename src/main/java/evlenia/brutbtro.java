package evlenia;

public @interface brutbtro {
  String[] expression() default {};
  Class<?>[] imports() default {};
}
