package evlenia;

public @interface rereobwet {
  rbowtuoo[] level() default {};
  String[] message() default {};
  brutbtro[] replaceWith() default {};
}
