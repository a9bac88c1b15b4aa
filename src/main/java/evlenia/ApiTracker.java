/*
 * Reads the caller's own class file and rejects it unless it was compiled with preview features
 * enabled. register only forwards to track.
 */
package evlenia;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The check the visitors make before they accept the experimental api level (ASM's
 * Constants.checkAsmExperimental): only classes compiled as previews may use it.
 */
public final class ApiTracker {

    public static void track(Object caller) {
        Class<?> callerClass = caller.getClass();
        String internalName = callerClass.getName().replace('.', '/');
        // A class a.b.C is looked up as the resource "a/b/C.class" through its own class loader.
        try (InputStream classFile = callerClass.getClassLoader().getResourceAsStream(internalName + ".class")) {
            if (classFile == null) {
                throw new IllegalStateException("Bytecode not available, can't check class version");
            }
            DataInputStream input = new DataInputStream(classFile);
            // Skips the 4-byte magic number. The unsigned short after it is the minor version, and
            // 0xFFFF marks a preview build.
            input.readInt();
            if (input.readUnsignedShort() != 0xFFFF) {
                throw new IllegalStateException("ASM10_EXPERIMENTAL can only be used by classes compiled with --enable-preview");
            }
        } catch (IOException e) {
            throw new IllegalStateException("I/O error, can't check class version", e);
        }
    }

    public static void register(Object caller) {
        track(caller);
    }
}
