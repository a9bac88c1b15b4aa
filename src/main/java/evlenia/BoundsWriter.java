package evlenia;

import org.objectweb.asm.AnnotationVisitor;

/** Takes a try-catch block and the type annotations on its handler (the two calls of ASM's MethodVisitor that ResultBounds makes). */
public interface BoundsWriter {
    void writeBounds(Interval start, Interval end, Interval handler, String type);

    AnnotationVisitor addItem(int typeRef, CompiledPath typePath, String descriptor, boolean visible);
}
