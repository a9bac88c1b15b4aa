/*
 * An ASM ClassVisitor that passes every method through unchanged except static initializers. Each
 * <clinit> body goes into a private static method named prefix plus a counter, and a single new
 * <clinit> calls those methods in the order they were visited. visit must run first so that
 * className is set before any call is written. A class with no static initializer comes out
 * unchanged, because clinitVisitor stays null.
 */
package evlenia;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;

/** Moves every static initializer into a numbered static method that one generated initializer calls. */
public class ClinitRenamingVisitor extends ClassVisitor {
  public int clinitCount;
  public final String prefix;

  public ClinitRenamingVisitor(String methodNamePrefix, ClassVisitor classVisitor) {
    this(589824, methodNamePrefix, classVisitor);
  }

  public ClinitRenamingVisitor(int api, String methodNamePrefix, ClassVisitor classVisitor) {
    super(api, classVisitor);
    prefix = methodNamePrefix;
  }

  public String className;
  public MethodVisitor clinitVisitor;

  @Override
  public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
    super.visit(version, access, name, signature, superName, interfaces);
    className = name;
  }

  @Override
  public void visitEnd() {
    // The replacement is finished only at the end of the class, after every <clinit> has added its
    // call.
    if (clinitVisitor != null) {
      // 177 = return
      clinitVisitor.visitInsn(177);
      clinitVisitor.visitMaxs(0, 0);
    }
    super.visitEnd();
  }

  @Override
  public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
    MethodVisitor methodVisitor;
    if ("<clinit>".equals(name)) {
      // The counter is increased after use, so the first renamed body gets suffix 0, the next
      // suffix 1.
      String methodName = prefix + clinitCount++;
      // 10 = private static
      methodVisitor = super.visitMethod(10, methodName, descriptor, signature, exceptions);
      // The replacement initializer is created once, on the first <clinit>, and then gets one call
      // per renamed body.
      if (clinitVisitor == null)
        clinitVisitor = super.visitMethod(10, name, descriptor, null, null);
      // 184 = invokestatic
      clinitVisitor.visitMethodInsn(184, className, methodName, descriptor, false);
    } else {
      methodVisitor = super.visitMethod(access, name, descriptor, signature, exceptions);
    }
    return methodVisitor;
  }
}
