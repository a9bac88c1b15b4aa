/*
 * Method hook that, when the browser keys pass BrowserKeyChecks.isEnabled, scans a method for an
 * invokestatic call whose owner ends in "$DefaultImpls" and, on a match, reports a range of the
 * method's instructions to the sink.
 */
package evlenia;

public final class InterfaceDefaultsHandler implements MethodHook {
    @Override
    public void onResourceReady(MethodNode methodNode, BrowserKeys browserKeys, RangeSink sink) {
        if (!BrowserKeyChecks.isEnabled(browserKeys)) {
            return;
        }
        Transformer.invoke(new Transformer(null), methodNode, sink);
    }

    public static class Transformer extends InstructionMatcher {
        public Transformer() {
        }

        public Transformer(TransformerAccess access) {
            this();
        }

        public final void transform(MethodNode methodNode, RangeSink sink) {
            reset(methodNode);
            // opcode 184: invokestatic
            matchOpcode(184);
            // current stays null when no invokestatic was matched; a matched instruction is cast
            // to MethodInsn to read its owner.
            Instruction instruction = this.current;
            if (instruction == null || !((MethodInsn) instruction).owner.endsWith("$DefaultImpls")) {
                return;
            }
            // The reported range spans the whole method, from its first to its last instruction,
            // not just the matched call.
            sink.accept(methodNode.instructions.getFirst(), methodNode.instructions.getLast());
        }

        public static void invoke(Transformer transformer, MethodNode methodNode, RangeSink sink) {
            transformer.transform(methodNode, sink);
        }
    }
}
