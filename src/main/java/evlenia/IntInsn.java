package evlenia;

import java.util.Map;

public class IntInsn extends AbstractInsn {
  public int operand;

  public IntInsn(int opcode, int operand) {
    super(opcode);
    this.operand = operand;
  }

  @Override
  public void accept(Visitor methodVisitor) {
    methodVisitor.visitIntInsn(opcode, operand);
    this.visitNext(methodVisitor);
  }

  @Override
  public AbstractInsn copy(Map<CacheNode, CacheNode> clonedLabels) {
    return new IntInsn(opcode, operand).copyAttributes(this);
  }

  public void setOpcode(int opcode) {
    this.opcode = opcode;
  }

  @Override
  public int getType() {
    return 2;
  }
}
