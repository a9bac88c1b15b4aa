package evlenia;

import java.util.Map;

/**
 * Holds one constant, which apply emits before any extras.
 */
public class ValueNode extends InstructionNode {
   public Object value;

   public ValueNode(Object value) {
      super(18);
      this.value = value;
   }

   @Override
   public InstructionNode copy(Map<Label, Label> labels) {
      // The copy shares the same value object.
      return (new ValueNode(this.value)).copyFrom(this);
   }

   @Override
   public void apply(CodeVisitor mv) {
      mv.visitConstant(this.value);
      this.applyExtras(mv);
   }

   @Override
   public int getKind() {
      return 9;
   }
}
