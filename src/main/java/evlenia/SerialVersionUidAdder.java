/*
 * Class visitor that passes events on to the next visitor while collecting the class name,
 * modifiers, interfaces and non-private members. At visitEnd it hashes them with SHA and emits a
 * static final serialVersionUID field, unless the class already declares one or is an enum. visit
 * must come first because it creates the member lists. visitField and visitMethod then fill those
 * lists, and visitInnerClass may replace the recorded modifiers. visitEnd runs
 * computeSerialVersionUid over these shared fields.
 */
package evlenia;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Class visitor that adds a serialVersionUID field if one is not present.
 */
public class SerialVersionUidAdder extends ClassVisitor {
    /**
     * State shared across the visit callbacks; computing turns false for enums or once a
     * serialVersionUID field is seen, which stops collection and the field's addition.
     */
    public boolean hasSvuid;
    public int access;
    public String name;
    public Collection<Member> constructors;
    public Collection<Member> methods;
    public Collection<Member> fields;
    public String[] interfaces;
    public boolean computing;
    public boolean hasClinit;
    public static final String CLINIT = "<clinit>";

    /**
     * Constructor for visitor
     *
     * @param cv ClassVisitor
     */
    public SerialVersionUidAdder(ClassVisitor cv) {
        this(589824, cv);
        // Subclasses must use the constructor taking an api level; reaching this one from a
        // subclass throws.
        if (this.getClass() != SerialVersionUidAdder.class) {
            throw new IllegalStateException();
        }
    }

    public SerialVersionUidAdder(int api, ClassVisitor cv) {
        super(api, cv);
    }

    /**
     * Check whether the class already declares a serialVersionUID
     *
     * @return boolean
     */
    public boolean hasSerialVersionUid() {
        return hasSvuid;
    }

    /**
     * Writes the sorted members' names, modifiers and descriptors.
     *
     * @param members
     * @param out
     * @param dotted  whether '/' in descriptors is replaced by '.'
     * @throws java.io.IOException
     */
    public static void writeMembers(Collection<Member> members, DataOutput out, boolean dotted) throws IOException {
        Member[] array = members.toArray(new Member[0]);
        // Sorting by name then descriptor makes the written bytes independent of the order in
        // which members were visited.
        Arrays.sort(array);
        for (Member m : array) {
            out.writeUTF(m.name);
            out.writeInt(m.access);
            String desc = m.descriptor;
            if (dotted) {
                // Constructors and methods are written with dotted descriptors, fields with
                // slashed ones.
                desc = desc.replace('/', '.');
            }
            out.writeUTF(desc);
        }
    }

    public byte[] sha1(byte[] bytes) {
        try {
            // "SHA" names SHA-1 in the standard security providers; a missing algorithm becomes an
            // unchecked exception.
            return MessageDigest.getInstance("SHA").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Adds a static final serialVersionUID field with the specified value
     *
     * @param serialVersionUid long
     */
    public void setSerialVersionUid(long serialVersionUid) {
        // 24 = static | final
        FieldVisitor fv = super.visitField(24, "serialVersionUID", "", null, serialVersionUid);
        // The next visitor may return null to drop the field, in which case there is nothing to
        // end.
        if (fv != null) {
            fv.visitEnd();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
        // enums (0x4000) are skipped
        computing = (access & 0x4000) == 0;

        if (computing) {
            this.name = name;
            this.access = access;
            // Kept as a copy because computeSerialVersionUid sorts it in place, while the original
            // array still goes to the next visitor unsorted.
            this.interfaces = interfaces.clone();
            fields = new ArrayList<>();
            constructors = new ArrayList<>();
            methods = new ArrayList<>();
        }

        super.visit(version, access, name, signature, superName, interfaces);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visitEnd() {
        if (computing && !hasSvuid) {
            try {
                setSerialVersionUid(computeSerialVersionUid());
            } catch (IOException e) {
                // visitEnd cannot throw checked exceptions, so a write failure is rethrown
                // unchecked with the class name.
                throw new IllegalStateException("Error while computing SVUID for " + name, e);
            }
        }

        super.visitEnd();
    }

    /**
     * Computes the serialVersionUID from the collected class data.
     *
     * @return the computed value
     * @throws IOException
     */
    public long computeSerialVersionUid() throws IOException {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream(); DataOutputStream out = new DataOutputStream(bos)) {
            out.writeUTF(name.replace('/', '.'));
            int acc = access;
            if ((acc & 0x200) != 0) {
                // Interfaces count as abstract only if they declare methods.
                if (methods.isEmpty()) {
                    acc &= ~0x400;
                } else {
                    acc |= 0x400;
                }
            }
            // public | final | interface | abstract
            out.writeInt(acc & 0x611);

            Arrays.sort(interfaces);
            for (String i : interfaces) {
                out.writeUTF(i.replace('/', '.'));
            }

            writeMembers(fields, out, false);
            if (hasClinit) {
                out.writeUTF(CLINIT);
                // A static initializer is written as one extra entry with modifier 8, static,
                // between the fields and the constructors, whatever its real flags.
                out.writeInt(8);
                out.writeUTF("");
            }
            writeMembers(constructors, out, true);
            writeMembers(methods, out, true);

            out.flush();

            byte[] sha = sha1(bos.toByteArray());
            long svuid = 0;
            // Builds the value from the first eight digest bytes with byte 0 lowest. The loop runs
            // from index 7 down to 0 and shifts each earlier byte in below the later ones. So
            // sha[0]=0x01, sha[1]=0x02 and zeros after give 0x0201.
            for (int i = Math.min(sha.length, 8) - 1; i >= 0; i--) {
                svuid = (svuid << 8) | (sha[i] & 0xFF);
            }
            return svuid;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
        if (computing) {
            if ("serialVersionUID".equals(name)) {
                // Seeing the field stops collection for the rest of the class and makes visitEnd
                // skip the computation; members gathered earlier stay in the lists.
                computing = false;
                hasSvuid = true;
            }

            // non-private, or neither static nor transient
            if ((access & 2) == 0 || (access & 0x88) == 0) {
                // Mask 0xdf keeps the access, static, final, volatile and transient bits of the
                // field and clears 0x20.
                int mods = access & 0xdf;
                fields.add(new Member(name, mods, descriptor));
            }
        }

        return super.visitField(access, name, descriptor, signature, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
        if (computing) {
            if (CLINIT.equals(name)) {
                hasClinit = true;
            }

            // Mask 0xd3f keeps the access, static, final, synchronized, native, abstract and
            // strict bits, dropping flags such as bridge and varargs.
            int mods = access & 0xd3f;

            // only non-private methods
            if ((access & 2) == 0) {
                if ("<init>".equals(name)) {
                    constructors.add(new Member(name, mods, descriptor));
                } else if (!CLINIT.equals(name)) {
                    methods.add(new Member(name, mods, descriptor));
                }
            }
        }

        return super.visitMethod(access, name, descriptor, signature, exceptions);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visitInnerClass(String name, String outerName, String innerName, int access) {
        // When the InnerClasses entry for this class itself is visited, its access flags replace
        // the ones from visit, so nested-class modifiers are what gets hashed.
        if (this.name != null && this.name.equals(name)) {
            this.access = access;
        }
        super.visitInnerClass(name, outerName, innerName, access);
    }

    public static final class Member implements Comparable<Member> {

        public final String name;
        public final int access;
        public final String descriptor;

        public Member(String name, int access, String descriptor) {
            this.name = name;
            this.access = access;
            this.descriptor = descriptor;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object o) {
            // Equality and ordering ignore access, so two members with the same name and
            // descriptor compare equal; hashCode uses the same two fields.
            return o instanceof Member && compareTo((Member) o) == 0;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int compareTo(Member m) {
            int result = name.compareTo(m.name);

            if (result == 0) {
                result = descriptor.compareTo(m.descriptor);
            }
            return result;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            return name.hashCode() ^ descriptor.hashCode();
        }
    }
}
