package evlenia;

import java.util.List;

public abstract class ExpressionEvaluator<V extends Value> {

    public final int size;

    public ExpressionEvaluator(final int x) {
        this.size = x;
    }

    public abstract V evaluate(Node expression) throws EvalException;

    public abstract V evaluateTernary(Node condition, V trueValue, V falseValue)
        throws EvalException;

    public abstract V defaultValue(HashUtils hashUtils);

    public V defaultForKey(HashUtils hashUtils) {
        return defaultValue(hashUtils);
    }

    public V defaultForIndex(int index) {
        return defaultValue(null);
    }

    public abstract V evaluateAssign(Node expression, V value) throws EvalException;

    public abstract void assign(Node expression, V index, V value) throws EvalException;

    public abstract V evaluateUnary(Node expression, V value) throws EvalException;

    public abstract V evaluateCall(Node expression, List<? extends V> arguments)
        throws EvalException;

    public abstract V combine(V left, V right);

    public V defaultForFlag(boolean flag, int scope, HashUtils hashUtils) {
        return defaultValue(hashUtils);
    }

    public V defaultForBounds(
            ResultBounds bounds,
            Scope<V> scope,
            HashUtils hashUtils
    )
    {
        return defaultValue(hashUtils);
    }

    public abstract V evaluateQuaternary(Node condition, V a, V b, V c) throws EvalException;

}
