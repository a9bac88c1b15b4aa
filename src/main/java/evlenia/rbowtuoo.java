package evlenia;

public enum rbowtuoo { ERROR }
