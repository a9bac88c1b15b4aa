/*
 * ASM instruction node for an invokedynamic call. className is passed to the visitor as the call
 * name, methodName as its descriptor, valueType as the bootstrap handle and args as the bootstrap
 * arguments; accept replays them to a MethodVisitor, and clone builds a node sharing the same
 * values.
 */
package evlenia;

import java.util.Map;

import org.objectweb.asm.Handle;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

public class InvokeMethodCommand extends AbstractInsnNode {
    public String className;

    public String methodName;

    public Object[] args;

    public Handle valueType;

    public InvokeMethodCommand(String className, String methodName, Handle valueType,
      Object... args) {
        // 186 is the JVM invokedynamic opcode.
        super(186);
        this.className = className;
        this.methodName = methodName;
        this.valueType = valueType;
        this.args = args;
    }

    @Override
    public void accept(MethodVisitor handler) {
        handler.visitInvokeDynamicInsn(this.className, this.methodName, this.valueType, this.args);
        acceptAnnotations(handler);
    }

    @Override
    public AbstractInsnNode clone(Map<LabelNode, LabelNode> mapping) {
        // The label mapping is ignored because this node refers to no labels; the args array is
        // shared with the clone, not copied.
        return new InvokeMethodCommand(this.className, this.methodName, this.valueType, this.args).cloneAnnotations(this);
    }

    @Override
    public int getType() {
        // 6 is ASM's AbstractInsnNode.INVOKE_DYNAMIC_INSN node type.
        return 6;
    }

}
