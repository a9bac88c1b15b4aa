/*
 * ASM MethodVisitor base whose constructors chain to an optional delegate visitor. The on* hooks
 * are empty, so subclasses override only the ones they need, and acceptVisitor replays a
 * MethodNode into a given visitor.
 */
package evlenia;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.MethodNode;

public abstract class VisitorAdapter extends MethodVisitor {
    public VisitorAdapter() {
        // With no delegate, visit calls not overridden by a subclass do nothing.
        this(null);
    }

    // 589824 is API version 9 (0x90000).
    public VisitorAdapter(MethodVisitor visitor) {
        super(589824, visitor);
    }

    public void onFrame(int min, int max, Label defaultLabel, Label[] labels, Frame frame) {
    }

    public void onLookupSwitch(Label defaultSwitch, int[] cases, Label[] labels, Frame descriptor) {
    }

    public void onJumpInsn(int opcode, Label label, int type, Frame frame) {
    }

    public void acceptVisitor(MethodNode methodNode, MethodVisitor visitor) {
        methodNode.accept(visitor);
    }

    public void onMaxs(int maxStack, int maxLocals) {
    }

    public void onLineNumber(int line) {
    }
}
