/*
 * Scans each method for a label that starts the new/dup/constructor/athrow sequence raising
 * kotlin/NoWhenBranchMatchedException. It then finds the nearest earlier ifeq jump or switch aimed
 * at that label and reports both to the Sink.
 */
package evlenia;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NoWhenBranchFilter implements Filter {
    public static final String EXCEPTION_CLASS = "kotlin/NoWhenBranchMatchedException";

    // 170 and 171 are the tableswitch and lookupswitch opcodes.
    public static Label findLabel(Instruction insn) {
        // Opcode 170 reads the label from a Block and 171 from an InvokeInsn. Any other opcode
        // yields null, so in visit only these can match.
        switch (insn.getOpcode()) {
            case 170:
                return ((Block) insn).label;
            case 171:
                return ((InvokeInsn) insn).label;
            default:
                return null;
        }
    }

    public static void collectSet(Instruction insn, Sink cleaner) {
        // Case targets are mapped to their instructions in a HashSet, so several cases sharing one
        // label give a single entry.
        List<Label> labels = insn.getOpcode() == 171
                ? ((InvokeInsn) insn).labels
                : ((Block) insn).labels;

        Set<Instruction> instructions = new HashSet<>();

        for (Label label : labels) {
            instructions.add(Walker.insnOf(label));
        }

        cleaner.accept(insn, instructions);
    }

    @Override
    public void onResourceReady(
            MethodNode methodNode,
            ClassContext context,
            Sink cleaner
    ) {
        Transformer transformer = new Transformer();
        for (Instruction insn : methodNode.instructions) {
            transformer.visit(insn, cleaner);
        }
    }

    public static class Transformer extends Walker {
        public void visit(Instruction insn, Sink cleaner) {
            // 8 is the label instruction type.
            if (insn.getType() != 8) {
                return;
            }

            // Matching starts at the label itself. The backward search below begins wherever
            // anchor stands after the four pattern calls.
            anchor = insn;

            // new, dup, invokespecial <init>, athrow
            typeInsn(187, EXCEPTION_CLASS);
            insn(89);
            invokeSpecial(183, EXCEPTION_CLASS, "<init>", "");
            insn(191);

            Instruction next = anchor;
            // Walks back one instruction at a time and stops at the first ifeq or switch aimed at
            // this label. If the method start is reached first, nothing is reported.
            while (next != null) {
                // 153 is the ifeq opcode.
                if (next.getOpcode() == 153 && ((JumpInsn) next).label == insn) {
                    cleaner.replace(next, next);
                    cleaner.replace(insn, anchor);
                    return;
                } else if (findLabel(next) == insn) {
                    collectSet(next, cleaner);
                    cleaner.replace(insn, anchor);
                    return;
                } else {
                    next = next.getPrevious();
                }
            }
        }
    }
}
