/*
 * Emits bytecode through ASM that gives an instrumented class a static $jacocoData field and the
 * code that fills it. The listener writes the code that builds the probe data and reports how much
 * stack that code needs. While methods are generated, visitProbe either inlines that code, setting
 * hasInitMethod, or emits a call to $jacocoInit. Afterwards, instrument adds the field and the
 * $jacocoInit accessor, and adds a <clinit> only when no inlined initialization was emitted.
 * Because of that check, every visitProbe call must come before instrument.
 */
package evlenia;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

/**
 * Adds a static probe data field and the code that initializes it to an instrumented class.
 */
public class ClassInstrumenter implements ProbeArrayInserter {
    public static final Object[] STRING_ARGS = {""};
    public static final Object[] NO_ARGS = new Object[]{};
    public final String className;
    public final long classId;
    public final int index;
    public final ProbeCodeListener listener;
    /**
     * Set by visitProbe when initialization is inlined; instrument reads it to decide whether a
     * <clinit> is still needed.
     */
    public boolean hasInitMethod = false;

    public ClassInstrumenter(final String className, final long classId, final int index, final ProbeCodeListener listener) {
        this.className = className;
        this.classId = classId;
        this.index = index;
        this.listener = listener;
    }

    /**
     * Builds $jacocoInit. It reads $jacocoData, and the conditional jump to endLabel lets that
     * value be returned without running the listener's code; otherwise the listener's code
     * produces the value that is returned.
     */
    public final void addJacocoInit(final ClassVisitor cv, final int access) {
        final MethodVisitor mv = cv.visitMethod(4106, "$jacocoInit", "", null, null);
        mv.visitCode();
        mv.visitFieldInsn(178, this.className, "$jacocoData", "");
        mv.visitInsn(89);
        final Label endLabel = new Label();
        mv.visitJumpInsn(199, endLabel);
        mv.visitInsn(87);
        int maxStack = this.listener.onEvent(this.classId, this.className, access, mv);
        mv.visitFrame(-1, 0, NO_ARGS, 1, STRING_ARGS);
        mv.visitLabel(endLabel);
        mv.visitInsn(176);
        // The declared stack size never drops below 2, whatever the listener reports.
        mv.visitMaxs(Math.max(maxStack, 2), 0);
        mv.visitEnd();
    }

    /**
     * Builds a static initializer that runs the listener's code and stores its result into
     * $jacocoData; its stack size is taken straight from the listener.
     */
    public final void addClinitProbe(final ClassVisitor cv, final int access) {
        final MethodVisitor mv = cv.visitMethod(4104, "<clinit>", "", null, null);
        mv.visitCode();
        int maxStack = this.listener.onEvent(this.classId, this.className, access, mv);
        mv.visitFieldInsn(179, this.className, "$jacocoData", "");
        mv.visitInsn(177);
        mv.visitMaxs(maxStack, 0);
        mv.visitEnd();
    }

    @Override
    public int visitProbe(final MethodVisitor mv, final boolean isNew, final int index) {
        if (isNew) {
            int maxStack = this.listener.onEvent(this.classId, this.className, this.index, mv);
            // Inlined path: the built data is written both to $jacocoData and to the local
            // variable.
            mv.visitInsn(89);
            mv.visitFieldInsn(179, this.className, "$jacocoData", "");
            mv.visitVarInsn(58, index);
            this.hasInitMethod = true;
            return Math.max(maxStack, 2);
        } else {
            // Otherwise the accessor is called, and only its single result occupies the stack,
            // hence 1.
            mv.visitMethodInsn(184, this.className, "$jacocoInit", "", true);
            mv.visitVarInsn(58, index);
            return 1;
        }
    }

    @Override
    public void instrument(final ClassVisitor cv, final int access) {
        // The <clinit> decision below reads hasInitMethod, so it reflects only the visitProbe
        // calls made before this point.
        this.addDataField(cv);
        this.addJacocoInit(cv, access);
        if (!this.hasInitMethod) {
            this.addClinitProbe(cv, access);
        }
    }

    public final void addDataField(final ClassVisitor cv) {
        cv.visitField(4121, "$jacocoData", "", null, null);
    }
}
