/*
 * Wraps a MethodVisitor in ASM's JSR inliner, forwarding everything except local-variable entries
 * and jumps whose labels carry no info object.
 */
package evlenia;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.commons.JSRInlinerAdapter;

// Skips local variables and jumps that refer to labels without attached info.
public class RangeFilter extends JSRInlinerAdapter {
    public RangeFilter(MethodVisitor visitor, int access, String name, String descriptor, String signature, String[] exceptions) {
        // The first argument is the ASM API level handed to the base adapter.
        super(589824, visitor, access, name, descriptor, signature, exceptions);
    }

    @Override
    public void visitLocalVariable(String name, String descriptor, String signature, Label start, Label end, int index) {
        // The entry is dropped if either end of its range lacks info.
        if (start.info == null || end.info == null) {
            return;
        }
        super.visitLocalVariable(name, descriptor, signature, start, end, index);
    }

    @Override
    public void visitJumpInsn(int opcode, Label label) {
        // Jumps are omitted entirely rather than redirected.
        if (label.info != null) {
            super.visitJumpInsn(opcode, label);
        }
    }
}
