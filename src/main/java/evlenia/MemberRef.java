/*
 * Is an ASM instruction node for a method call that holds owner, name, descriptor and an interface
 * flag. accept replays these to a MethodVisitor as a method instruction and then visits the node's
 * annotations. The four-argument constructor derives the interface flag from the opcode. clone
 * copies every field plus the annotations.
 */
package evlenia;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

public class MemberRef extends AbstractInsnNode {
    public String owner;
    public String name;
    public String descriptor;
    public boolean isInterface;

    // 185 is the invokeinterface opcode
    public MemberRef(int opcode, String owner, String name, String descriptor) {
        // For example, opcode 185 yields isInterface true and invokevirtual's 182 yields false, so
        // an interface call with any other opcode needs the five-argument constructor.
        this(opcode, owner, name, descriptor, opcode == 185);
    }

    @Override
    public void accept(MethodVisitor methodVisitor) {
        methodVisitor.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
        acceptAnnotations(methodVisitor);
    }

    public MemberRef(int opcode, String owner, String name, String descriptor, boolean isInterface) {
        super(opcode);
        this.owner = owner;
        this.name = name;
        this.descriptor = descriptor;
        this.isInterface = isInterface;
    }

    @Override
    public AbstractInsnNode clone(Map<LabelNode, LabelNode> map) {
        // The label map goes unused because this node refers to no labels.
        return new MemberRef(opcode, owner, name, descriptor, isInterface).cloneAnnotations(this);
    }

    @Override
    public int getType() {
        // 5 equals ASM's AbstractInsnNode.METHOD_INSN constant, which visitors use to recognise
        // method-call nodes.
        return 5;
    }

    /**
     * isInterface is left as it was, so moving to or from invokeinterface also needs that field
     * set.
     */
    public void setOpcode(int i) {
        this.opcode = i;
    }
}
