/*
 * Renumbers a method's local variable slots as bytecode passes through to the next visitor. Slots
 * below firstLocal (slot 0 when counted, plus the arguments) keep their index. Every other
 * original slot, split by value size, gets a fresh slot from nextLocal on first use, recorded in
 * indexMap. Frames are rewritten into the new layout, visitMaxs reports the grown slot count, and
 * newLocal and newTypedLocal hand out extra slots. Subclasses see each allocation through
 * onLocalAllocated and each frame through onLocalTypesSet.
 */
package evlenia;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.TypePath;

public class LocalTypeMapper extends MethodVisitor {
    public static final Type OBJECT_TYPE = Type.getObjectType("java/lang/Object");
    public final int firstLocal;
    public int nextLocal;

    /**
     * indexMap keys are local * 2 + size - 1 and store the new slot + 1, so 0 means unassigned;
     * localTypes holds frame types by new slot. Both arrays grow on demand.
     */
    public int[] indexMap = new int[40];
    public Object[] localTypes = new Object[20];

    public LocalTypeMapper(int access, String descriptor, MethodVisitor methodVisitor) {
        this(589824, access, descriptor, methodVisitor);
        // Subclasses must use the constructor that takes an api value; this one rejects them.
        if (this.getClass() != LocalTypeMapper.class) {
            throw new IllegalStateException();
        }
    }

    public LocalTypeMapper(int api, int access, String descriptor, MethodVisitor methodVisitor) {
        super(api, methodVisitor);
        // Slot 0 is counted before the arguments unless bit 8 of access is set, and two-slot types
        // add 2. Example: descriptor (IJ)V without that bit gives 1 + 1 + 2 = 4.
        this.nextLocal = (access & 8) == 0 ? 1 : 0;

        Type[] argumentTypes = Type.getArgumentTypes(descriptor);
        for (Type type : argumentTypes) {
            this.nextLocal += type.getSize();
        }

        this.firstLocal = this.nextLocal;
    }

    @Override
    public void visitLocalVariable(String name, String desc, String signature, Label start, Label end, int index) {
        super.visitLocalVariable(name, desc, signature, start, end, this.remapLocal(index, Type.getType(desc)));
    }

    @Override
    public void visitFrame(int type, int nLocal, Object[] local, final int nStack, Object[] stack) {
        // only expanded frames (type -1) can be remapped
        if (type != -1) {
            throw new IllegalArgumentException("LocalVariablesSorter only accepts expanded frames (see ClassReader.EXPAND_FRAMES)");
        }
        // The snapshot is restored at the end, so types written for this frame do not carry into
        // the next one, while types set earlier by newTypedLocal stay.
        Object[] oldLocalTypes = this.localTypes;
        Object[] oldDecodedLocalTypes = new Object[oldLocalTypes.length];
        System.arraycopy(oldLocalTypes, 0, oldDecodedLocalTypes, 0, oldDecodedLocalTypes.length);
        this.onLocalTypesSet(this.localTypes);
        int oldVar = 0;

        for (int i = 0; i < nLocal; ++i) {
            Object localType = local[i];
            if (localType != Opcodes.TOP) {
                Type type1 = OBJECT_TYPE;
                if (localType == Opcodes.INTEGER) {
                    type1 = Type.INT_TYPE;
                } else if (localType == Opcodes.FLOAT) {
                    type1 = Type.FLOAT_TYPE;
                } else if (localType == Opcodes.LONG) {
                    type1 = Type.LONG_TYPE;
                } else if (localType == Opcodes.DOUBLE) {
                    type1 = Type.DOUBLE_TYPE;
                } else if (localType instanceof String) {
                    type1 = Type.getObjectType((String)localType);
                }

                this.setLocalType(this.remapLocal(oldVar, type1), localType);
            }

            // A frame entry for a long or double stands for two slots, so the original index
            // advances by 2.
            oldVar += localType != Opcodes.LONG && localType != Opcodes.DOUBLE ? 1 : 2;
        }

        oldVar = 0;

        int newVar;
        int numLocal = 0;
        // Compacts the slot-indexed array back into frame form: one entry per variable, two-slot
        // types skip a slot, gaps become TOP, and numLocal drops trailing TOPs. Writing in place
        // works because newVar never passes oldVar.
        for(newVar = 0; oldVar < this.localTypes.length; ++newVar) {
            Object localType = this.localTypes[oldVar];
            oldVar += localType != Opcodes.LONG && localType != Opcodes.DOUBLE ? 1 : 2;
            if (localType != null && localType != Opcodes.TOP) {
                this.localTypes[newVar] = localType;
                numLocal = newVar + 1;
            } else {
                this.localTypes[newVar] = Opcodes.TOP;
            }
        }

        super.visitFrame(type, numLocal, this.localTypes, nStack, stack);
        this.localTypes = oldDecodedLocalTypes;
    }

    public final void setLocalType(int local, Object type) {
        int n = this.localTypes.length;
        if (local >= n) {
            Object[] oldLocalTypes = this.localTypes;
            // Growing to at least double avoids a reallocation for each slightly higher index.
            this.localTypes = new Object[Math.max(2 * n, local + 1)];
            System.arraycopy(oldLocalTypes, 0, this.localTypes, 0, n);
        }

        this.localTypes[local] = type;
    }

    public final int remapLocal(int local, Type type) {
        // Slots wholly inside the receiver and argument area are left as is.
        if (local + type.getSize() <= this.firstLocal) {
            return local;
        }
        // Example: with firstLocal 2, an int at slot 3 gives key 6; the first visit allocates slot
        // 2 and stores 3, and later visits return 3 - 1 = 2. A long at slot 3 uses key 7 and so
        // gets a separate slot.
        int index = local * 2 + type.getSize() - 1;
        int n = this.indexMap.length;
        if (index >= n) {
            int[] oldIndexMap = this.indexMap;
            this.indexMap = new int[Math.max(2 * n, index + 1)];
            System.arraycopy(oldIndexMap, 0, this.indexMap, 0, n);
        }

        int newLocal = this.indexMap[index];
        if (newLocal == 0) {
            newLocal = this.newLocal(type);
            this.onLocalAllocated(newLocal, type);
            this.indexMap[index] = newLocal + 1;
        } else {
            --newLocal;
        }

        return newLocal;
    }

    @Override
    public void visitVarInsn(int opcode, int local) {
        Type type;
        // Each accepted opcode maps to the type whose size sets the key in remapLocal; any other
        // opcode is rejected.
        switch (opcode) {
            case 21:
                type = Type.INT_TYPE;
                break;
            case 22:
                type = Type.LONG_TYPE;
                break;
            case 23:
                type = Type.FLOAT_TYPE;
                break;
            case 24:
                type = Type.DOUBLE_TYPE;
                break;
            case 25:
            case 58:
                type = OBJECT_TYPE;
                break;
            case 54:
                type = Type.INT_TYPE;
                break;
            case 55:
                type = Type.LONG_TYPE;
                break;
            case 56:
                type = Type.FLOAT_TYPE;
                break;
            case 57:
                type = Type.DOUBLE_TYPE;
                break;
            case 169:
                type = OBJECT_TYPE;
                break;
            default:
                throw new IllegalArgumentException("Invalid opcode " + opcode);
        }

        super.visitVarInsn(opcode, this.remapLocal(local, type));
    }

    @Override
    public void visitIincInsn(int var, int increment) {
        super.visitIincInsn(this.remapLocal(var, Type.INT_TYPE), increment);
    }

    @Override
    public void visitMaxs(int maxStack, int maxLocal) {
        // The incoming maxLocal is dropped, since nextLocal already counts every slot handed out.
        super.visitMaxs(maxStack, this.nextLocal);
    }

    @Override
    public AnnotationVisitor visitLocalVariableAnnotation(int typeRef, TypePath typePath, Label[] start, Label[] end, int[] index, String descriptor, boolean visible) {
        Type type = Type.getType(descriptor);
        int[] newIndex = new int[index.length];

        for(int i = 0; i < newIndex.length; ++i) {
            // Each range index is remapped with the size taken from the annotation descriptor.
            newIndex[i] = this.remapLocal(index[i], type);
        }

        return super.visitLocalVariableAnnotation(typeRef, typePath, start, end, newIndex, descriptor, visible);
    }

    public void onLocalAllocated(int local, Type type) {
    }

    public void onLocalTypesSet(Object[] localTypes) {
    }

    public int newTypedLocal(Type type) {
        Object value;
        // Sorts 1 to 5 share the INTEGER frame type, 9 records the descriptor and 10 the internal
        // name; any other sort fails.
        switch (type.getSort()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                value = Opcodes.INTEGER;
                break;
            case 6:
                value = Opcodes.FLOAT;
                break;
            case 7:
                value = Opcodes.LONG;
                break;
            case 8:
                value = Opcodes.DOUBLE;
                break;
            case 9:
                value = type.getDescriptor();
                break;
            case 10:
                value = type.getInternalName();
                break;
            default:
                throw new AssertionError();
        }

        int local = this.newLocal(type);
        this.onLocalAllocated(local, type);
        this.setLocalType(local, value);
        return local;
    }

    /**
     * Only advances nextLocal. It records no frame type and does not call onLocalAllocated; its
     * callers do both.
     */
    public int newLocal(Type type) {
        int local = this.nextLocal;
        this.nextLocal += type.getSize();
        return local;
    }
}
