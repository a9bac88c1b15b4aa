/*
 * A custom ASM attribute named "ModuleTarget" that holds one string. read resolves a two-byte
 * constant pool index at the attribute's offset into that string. write emits the two-byte index
 * of the target's UTF8 constant pool entry, or 0 when the target is null.
 */
package evlenia;

import org.objectweb.asm.Attribute;
import org.objectweb.asm.ByteVector;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;

/**
 * The ModuleTarget attribute.
 */
public final class ModuleTargetAttribute extends Attribute {

    /**
     * May be null; a null target is written as index 0.
     */
    public String target;

    /**
     * Constructs a new instance.
     *
     * @param target the value of the ModuleTarget attribute. May be {@literal null}.
     */
    public ModuleTargetAttribute(final String target) {
        super("ModuleTarget");
        this.target = target;
    }

    /**
     * Creates an instance without a target.
     */
    public ModuleTargetAttribute() {
        this(null);
    }

    @Override
    public Attribute read(
            final ClassReader classReader,
            final int offset,
            final int length,
            final char[] charBuffer,
            final int codeOffset,
            final Label[] labels) {
        // readUTF8 reads the unsigned two-byte index at offset and returns the constant pool
        // string it points to, using charBuffer as scratch space.
        return new ModuleTargetAttribute(classReader.readUTF8(offset, charBuffer));
    }

    @Override
    public ByteVector write(
            final ClassWriter classWriter,
            final byte[] code,
            final int codeLength,
            final int maxStack,
            final int maxLocals) {
        ByteVector moduleTargetAttribute = new ByteVector();
        // newUTF8 adds the string to the class's constant pool, or reuses an existing entry, and
        // returns its index, so the attribute body is always exactly two bytes.
        moduleTargetAttribute.putShort(target == null ? 0 : classWriter.newUTF8(target));
        return moduleTargetAttribute;
    }
}
