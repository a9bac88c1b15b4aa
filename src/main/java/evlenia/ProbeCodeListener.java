package evlenia;

import org.objectweb.asm.MethodVisitor;

/** Emits the code that fetches a class's probe array; returns the stack size it needs (JaCoCo's IExecutionDataAccessorGenerator). */
public interface ProbeCodeListener {

    int onEvent(long classId, String className, int probeCount, MethodVisitor mv);
}
