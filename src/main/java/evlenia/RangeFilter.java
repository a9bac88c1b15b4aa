package evlenia;

// Skips local variables and jumps that refer to labels without attached info.
public class RangeFilter extends MethodBuilder {
    public RangeFilter(BytecodeVisitor visitor, int access, String name, String descriptor, String signature, String[] exceptions) {
        super(589824, visitor, access, name, descriptor, signature, exceptions);
    }

    @Override
    public void visitLocalVariable(String name, String descriptor, String signature, Interval start, Interval end, int index) {
        if (start.info == null || end.info == null) {
            return;
        }
        super.visitLocalVariable(name, descriptor, signature, start, end, index);
    }

    @Override
    public void visitJumpInsn(int opcode, Interval label) {
        if (label.info != null) {
            super.visitJumpInsn(opcode, label);
        }
    }
}
