/*
 * Plain holder of one id string, null until set.
 */
package evlenia;

public class BaseConfig {
    public String id;
}
