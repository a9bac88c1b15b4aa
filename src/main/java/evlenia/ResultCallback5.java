/*
 * Abstract callback receiving an ad response together with its container.
 */
package evlenia;

abstract public class ResultCallback5 {
    public abstract void onResult(AdResponse2 ad, AdContainer2 row);
}
