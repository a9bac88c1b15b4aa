package evlenia;

/**
 * Empty interface with no methods; implementers gain no behaviour.
 */
public interface TargetObject {
}
