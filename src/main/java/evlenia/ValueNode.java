/*
 * ASM instruction node holding one constant: accept emits it with visitLdcInsn, and clone copies
 * the value reference and annotations. The opcode 18 is ASM's LDC and type 9 is LDC_INSN.
 */
package evlenia;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

public class ValueNode extends AbstractInsnNode {
   public Object value;

   public ValueNode(Object value) {
      super(18);
      this.value = value;
   }

   @Override
   public AbstractInsnNode clone(Map<LabelNode, LabelNode> labels) {
      return (new ValueNode(this.value)).cloneAnnotations(this);
   }

   @Override
   public void accept(MethodVisitor mv) {
      mv.visitLdcInsn(this.value);
      this.acceptAnnotations(mv);
   }

   @Override
   public int getType() {
      return 9;
   }
}
