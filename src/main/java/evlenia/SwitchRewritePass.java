/*
 * Filter that passes every instruction of a method to one SwitchRewriter. The rewriter looks for a
 * string switch that was lowered into a String.hashCode dispatch followed by String.equals checks.
 * When the pattern matches, it collects the branch targets of the equals checks plus the default
 * label, and asks Output to replace the matched run and the switch with those targets. The
 * inherited current field holds the match position, and the rewriter stops whenever it is null
 * after a step.
 */
package evlenia;

import java.util.HashSet;
import java.util.Set;

public final class SwitchRewritePass implements Filter {
  @Override
  public void onResourceReady(
      MethodNode methodNode, BrowserKeys sourceExtractor, Output output) {
    SwitchRewriter switchRewriter = new SwitchRewriter();

    for (AbstractInsn insn : methodNode.instructions) {
      switchRewriter.rewrite(insn, output);
    }
  }

  public static class SwitchRewriter extends Walker {
    public SwitchRewriter() {}

    public void rewrite(AbstractInsn insn, Output output) {
      // Matching starts only at opcode 58 (ASTORE) or 25 (ALOAD), the variable instruction holding
      // the string.
      if (insn.getOpcode() == 58 || insn.getOpcode() == 25) {
        current = insn;
        // The next instruction must be an INVOKEVIRTUAL of String.hashCode.
        visitMethodInsn(182, "java/lang/String", "hashCode", "");
        flush();
        if (current != null) {
          // Records the start instruction, cast to IntInsn, under an empty key.
          labels.put("", (IntInsn) insn);
          AbstractInsn switchStart = current;
          int size;
          CacheNode breakLabel;
          // For opcode 171 (LOOKUPSWITCH) the default label and the key count give the break
          // target and the number of cases; otherwise they come from the block's label and its
          // successor count.
          if (switchStart.getOpcode() == 171) {
            InvokeInsn switchInsn = (InvokeInsn) current;
            breakLabel = switchInsn.dflt;
            size = switchInsn.keys.size();
          } else {
            Block switchBlock = (Block) current;
            breakLabel = switchBlock.label;
            size = switchBlock.successors.size();
          }

          // A switch with no cases is left unchanged.
          if (size != 0) {
            Set<AbstractInsn> targets = new HashSet<>();
            // The default target is always part of the targets.
            targets.add(findInsn(breakLabel));

            for (int i = 0; i < size; ++i) {
              // Each pass matches ALOAD, LDC, String.equals and IFNE (154) and records the IFNE
              // target. It repeats until a GOTO (167) follows, which is consumed, or the next
              // instruction is the break label.
              do {
                this.visitVarInsn(25, "");
                this.visitOpcode(18);
                this.visitMethodInsn(
                        182, "java/lang/String", "equals", "(Ljava/lang/Object;)Z");
                this.visitOpcode(154);
                if (current == null) {
                  return;
                }

                CacheNode jmpInsn = ((JumpInsn) current).label;
                targets.add(findInsn(jmpInsn));
                if (current.getNext().getOpcode() == 167) {
                  this.visitOpcode(167);
                } else if (current.getNext() != breakLabel) {
                  // the case has not reached the default label yet
                  continue;
                }
                break;
              } while (true);
            }

            // First replaces everything from the instruction after the switch to the last matched
            // one, then replaces the switch itself using the collected targets.
            output.replace(switchStart.getNext(), current);
            output.replaceSwitch(switchStart, targets);
          }
        }
      }
    }
  }
}
