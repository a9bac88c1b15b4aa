package evlenia;

import java.util.Map;

public class IntInstruction extends Instruction {
  public int count;

  public IntInstruction(int a, int b) {
    super(a);
    count = b;
  }

  @Override
  public void writeTo(InstructionVisitor out) {
    out.visitIntInstruction(index, count);

    visitExtras(out);
  }

  @Override
  public Instruction copy(Map<Label, Label> labelMap) {
    return new IntInstruction(index, count).copyExtrasFrom(this);
  }

  public void setIndex(int a) {
    index = a;
  }

  @Override
  public int getType() {
    return 1;
  }
}
