package evlenia;

/** A model with a label and a summary (ModelProvider's primary model; LabelSource is one). */
public interface Labeled {
    String getLabel();

    String getSummary();
}
