package evlenia;

public enum TargetKind { ANNOTATION_CLASS, FILE, FUNCTION, PROPERTY, TYPE }
