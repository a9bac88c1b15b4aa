/*
 * ASM tree instruction node that carries one int operand, the form used by BIPUSH, SIPUSH and
 * NEWARRAY; accept replays it to a MethodVisitor together with its annotations, and clone copies
 * it.
 */
package evlenia;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

public class IntInsn extends AbstractInsnNode {
  public int operand;

  public IntInsn(int opcode, int operand) {
    super(opcode);
    this.operand = operand;
  }

  @Override
  public void accept(MethodVisitor methodVisitor) {
    methodVisitor.visitIntInsn(opcode, operand);
    this.acceptAnnotations(methodVisitor);
  }

  @Override
  public AbstractInsnNode clone(Map<LabelNode, LabelNode> clonedLabels) {
    // The node holds no labels, so only the opcode, the operand and the annotations carry over to
    // the copy.
    return new IntInsn(opcode, operand).cloneAnnotations(this);
  }

  public void setOpcode(int opcode) {
    this.opcode = opcode;
  }

  /**
   * 1 is AbstractInsnNode.INT_INSN, so tree code treats this node like IntInsnNode.
   */
  @Override
  public int getType() {
    return 1;
  }
}
