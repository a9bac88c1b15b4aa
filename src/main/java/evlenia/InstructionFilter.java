/*
 * Scans each instruction of a method for lookup-switch and table-switch opcodes and passes the
 * switch and its default target to a visitor when the instructions after it fit a pattern.
 * onResourceReady runs visitSwitch over method.insns. visitSwitch picks the default label by
 * opcode and then runs a new StringSwitchMatcher. The matcher's steps list, by opcode, a sequence
 * built around String.hashCode and String.equals calls.
 */
package evlenia;

public final class InstructionFilter implements Filter {

    @Override
    public void onResourceReady(MethodNode method, ClassContext context, Visitor visitor) {
        for (Insn instruction : method.insns) {
            visitSwitch(instruction, visitor);
        }
    }

    /**
     * Opcode 171 reads the default label through a Block cast and 170 through an InvokeInsn cast;
     * any other opcode returns without calling the visitor.
     */
    public final void visitSwitch(Insn instruction, Visitor visitor) {
        final CacheNode defaultTarget;
        if (instruction.getOpcode() == 171) { // LOOKUPSWITCH
            defaultTarget = ((Block) instruction).label;
        } else if (instruction.getOpcode() == 170) { // TABLESWITCH
            defaultTarget = ((InvokeInsn) instruction).label;
        } else {
            return;
        }
        // Each switch gets its own matcher, whose current position is set to the switch when
        // matches starts.
        final StringSwitchMatcher matcher = new StringSwitchMatcher();
        if (matcher.matches(instruction, defaultTarget)) {
            visitor.onMatch(instruction, defaultTarget);
        }
    }

    public static class StringSwitchMatcher extends Walker {

        public boolean matches(Insn first, Insn defaultTarget) {
            current = first;
            // Moves up to four instructions past the switch; if the chain ends first, current
            // becomes null and the ICONST_M1 check fails.
            for (int i = 0; i < 4 && current != null; i++) {
                current = current.getNext();
            }
            // ICONST_M1
            if (current != null && current.getOpcode() == 2) {
                emit(54, ""); // ISTORE
                emit(25, ""); // ALOAD
                emitMethod(182, "java/lang/String", "hashCode", ""); // INVOKEVIRTUAL
                emitLabel();
                Insn jump;
                do {
                    emit(25, ""); // ALOAD
                    emitInsn(18); // LDC
                    emitMethod(182, "java/lang/String", "equals", "(Ljava/lang/Object;)Z"); // INVOKEVIRTUAL
                    emitInsn(153); // IFEQ
                    emitLabel();
                    emit(54, ""); // ISTORE
                    if (current == null) {
                        return false;
                    }
                    // A block whose jump target is the default label ends the walk: after the load
                    // and final op are checked, the result is true only if current is still
                    // non-null.
                    if (current.getTarget() == defaultTarget) {
                        emit(21, ""); // ILOAD
                        emitOp();
                        return current != null;
                    }
                    // Otherwise the block must end in a GOTO; the loop repeats while that jump
                    // lands on the default target, and any other target falls through to false.
                    emitInsn(167); // GOTO
                    jump = current;
                    if (jump == null) {
                        return false;
                    }
                } while (((JumpInsn) jump).label == defaultTarget);
            }
            return false;
        }
    }
}
