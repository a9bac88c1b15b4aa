package evlenia;

public @interface eterosb {}
