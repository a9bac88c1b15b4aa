/*
 * Abstract evaluator for ASM analysis values. Subclasses compute a V for instructions that take
 * zero to three values, for calls and for assignments, and merge two values with combine. Each
 * default-value hook sends its Type to defaultValue, so overriding that one method changes them
 * all unless a subclass overrides a hook itself.
 */
package evlenia;

import java.util.List;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.Frame;
import org.objectweb.asm.tree.analysis.Value;

public abstract class ExpressionEvaluator<V extends Value> {

    /**
     * Stored as the constructor got it and never changed.
     */
    public final int size;

    public ExpressionEvaluator(final int x) {
        this.size = x;
    }

    public abstract V evaluate(AbstractInsnNode expression) throws AnalyzerException;

    public abstract V evaluateTernary(AbstractInsnNode condition, V trueValue, V falseValue)
        throws AnalyzerException;

    public abstract V defaultValue(Type hashUtils);

    public V defaultForKey(Type hashUtils) {
        return defaultValue(hashUtils);
    }

    public V defaultForIndex(int index) {
        // No type is known here, so defaultValue is called with null and must accept it.
        return defaultValue(null);
    }

    public abstract V evaluateAssign(AbstractInsnNode expression, V value) throws AnalyzerException;

    public abstract void assign(AbstractInsnNode expression, V index, V value) throws AnalyzerException;

    public abstract V evaluateUnary(AbstractInsnNode expression, V value) throws AnalyzerException;

    public abstract V evaluateCall(AbstractInsnNode expression, List<? extends V> arguments)
        throws AnalyzerException;

    public abstract V combine(V left, V right);

    /**
     * flag and scope are ignored, as are bounds and the frame below; only the Type is passed on.
     */
    public V defaultForFlag(boolean flag, int scope, Type hashUtils) {
        return defaultValue(hashUtils);
    }

    public V defaultForBounds(
            TryCatchBlockNode bounds,
            Frame<V> scope,
            Type hashUtils
    )
    {
        return defaultValue(hashUtils);
    }

    public abstract V evaluateQuaternary(AbstractInsnNode condition, V a, V b, V c) throws AnalyzerException;

}
