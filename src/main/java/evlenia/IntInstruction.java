/*
 * ASM instruction node whose int operand, count, is emitted together with the opcode through
 * visitIntInsn, followed by its annotations.
 */
package evlenia;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

public class IntInstruction extends AbstractInsnNode {
  public int count;

  public IntInstruction(int a, int b) {
    super(a);
    count = b;
  }

  @Override
  public void accept(MethodVisitor out) {
    out.visitIntInsn(opcode, count);

    acceptAnnotations(out);
  }

  @Override
  public AbstractInsnNode clone(Map<LabelNode, LabelNode> labelMap) {
    return new IntInstruction(opcode, count).cloneAnnotations(this);
  }

  /**
   * Replaces the opcode, not the operand.
   */
  public void setIndex(int a) {
    opcode = a;
  }

  @Override
  public int getType() {
    // 1 is AbstractInsnNode.INT_INSN, the node type for instructions with a single int operand.
    return 1;
  }
}
