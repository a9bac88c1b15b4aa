package evlenia;

public class Attribute {
    public Attribute next;
    public final String name;
    public byte[] content;

    public Attribute(final String attributeName) {
        this.name = attributeName;
    }

    public boolean isUnknown() {
        return true;
    }

    public boolean isCodeAttribute() {
        return false;
    }

    public Label[] getAttributePrototypes() {
        return new Label[0];
    }

    public Attribute read(final ClassReader classReader, final int offset, final int length, final char[] charBuffer, final int codeAttributeOffset, final Label[] labels) {
        Attribute attribute = new Attribute(this.name);
        attribute.content = new byte[length];
        System.arraycopy(classReader.classFileBuffer, offset, attribute.content, 0, length);
        return attribute;
    }

    public ByteVector write(final ClassWriter classWriter, final byte[] code, final int codeLength, final int maxStack, final int maxLocals) {
        return new ByteVector(this.content);
    }

    public final int getAttributeCount() {
        int count = 0;
        for (Attribute attribute = this; attribute != null; attribute = attribute.next) {
            count++;
        }
        return count;
    }

    // Each attribute adds a 6 byte header (name index and length) to its content.
    public final int computeAttributesSize(final SymbolTable symbolTable, final byte[] code, final int codeLength, final int maxStack, final int maxLocals) {
        ClassWriter classWriter = symbolTable.classWriter;
        int size = 0;
        for (Attribute attribute = this; attribute != null; attribute = attribute.next) {
            symbolTable.addConstantUtf8(attribute.name);
            size += attribute.write(classWriter, code, codeLength, maxStack, maxLocals).length + 6;
        }
        return size;
    }

    public final int computeAttributesSizeWithoutCode(final SymbolTable symbolTable) {
        return computeAttributesSize(symbolTable, null, 0, -1, -1);
    }

    public final void putAttributes(final SymbolTable symbolTable, final byte[] code, final int codeLength, final int maxStack, final int maxLocals, final ByteVector output) {
        ClassWriter classWriter = symbolTable.classWriter;
        for (Attribute attribute = this; attribute != null; attribute = attribute.next) {
            ByteVector attributeContent = attribute.write(classWriter, code, codeLength, maxStack, maxLocals);
            output.putShort(symbolTable.addConstantUtf8(attribute.name)).putInt(attributeContent.length);
            output.putByteArray(attributeContent.data, 0, attributeContent.length);
        }
    }

    public final void putAttributesWithoutCode(final SymbolTable symbolTable, final ByteVector output) {
        putAttributes(symbolTable, null, 0, -1, -1, output);
    }

    // 0x1000 is the synthetic flag (written as an attribute only before major version 49), 0x20000 the deprecated flag.
    public static int computeStandardAttributesSize(final SymbolTable symbolTable, final int accessFlags, final int signatureIndex) {
        int size;
        if ((accessFlags & 0x1000) != 0 && symbolTable.getMajorVersion() < 49) {
            symbolTable.addConstantUtf8("Synthetic");
            size = 6;
        } else {
            size = 0;
        }
        if (signatureIndex != 0) {
            symbolTable.addConstantUtf8("Signature");
            size += 8;
        }
        if ((accessFlags & 0x20000) != 0) {
            symbolTable.addConstantUtf8("Deprecated");
            size += 6;
        }
        return size;
    }

    public static void putStandardAttributes(final SymbolTable symbolTable, final int accessFlags, final int signatureIndex, final ByteVector output) {
        if ((accessFlags & 0x1000) != 0 && symbolTable.getMajorVersion() < 49) {
            output.putShort(symbolTable.addConstantUtf8("Synthetic")).putInt(0);
        }
        if (signatureIndex != 0) {
            output.putShort(symbolTable.addConstantUtf8("Signature")).putInt(2).putShort(signatureIndex);
        }
        if ((accessFlags & 0x20000) != 0) {
            output.putShort(symbolTable.addConstantUtf8("Deprecated")).putInt(0);
        }
    }

    public static final class AttributeSet2 {
        public static final int DEFAULT_CAPACITY = 6;
        public int size;
        public Attribute[] attributes;

        public AttributeSet2() {
            this.attributes = new Attribute[6];
        }

        public void addAttributes(final Attribute attributeList2) {
            for(Attribute attribute1 = attributeList2; attribute1 != null; attribute1 = attribute1.next) {
                if (!this.contains(attribute1)) {
                    this.addAttribute(attribute1);
                }
            }

        }

        public Attribute[] toArray() {
            Attribute[] attributesArray = new Attribute[this.size];
            System.arraycopy(this.attributes, 0, attributesArray, 0, this.size);
            return attributesArray;
        }

        public final boolean contains(final Attribute attribute) {
            for(int i = 0; i < this.size; ++i) {
                if (this.attributes[i].name.equals(attribute.name)) {
                    return true;
                }
            }

            return false;
        }

        public final void addAttribute(final Attribute attribute) {
            if (this.size >= this.attributes.length) {
                Attribute[] newAttributes = new Attribute[this.attributes.length + 6];
                System.arraycopy(this.attributes, 0, newAttributes, 0, this.size);
                this.attributes = newAttributes;
            }

            this.attributes[this.size++] = attribute;
        }
    }
}
