package evlenia;

public @interface brorto {}
