package evlenia;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;

/** Inserts the probe array into an instrumented class (JaCoCo's IProbeArrayStrategy, as ClassInstrumenter uses it). */
public interface ProbeArrayInserter {

    int visitProbe(MethodVisitor mv, boolean isNew, int index);

    void instrument(ClassVisitor cv, int access);
}
