/*
 * A named call with a value and parameters, reachable by name, index or array.
 */
package evlenia;

public interface ParameterizedCall {
    CallParameter findParameter(String str);

    String getName();

    int getParameterCount();

    CallParameter getParameterAt(int i);

    CallParameter[] getParameters();

    String getValue();
}
