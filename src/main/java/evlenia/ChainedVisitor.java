/*
 * Base visitor that passes each visit call on to an optional delegate, so visitors can be stacked
 * into a chain; with no delegate each call does nothing and the annotation visits return null. The
 * constructor accepts only a fixed set of api levels and registers instances built with the
 * experimental one.
 */
package evlenia;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.TypePath;

/**
 * Visitor that forwards every call to an optional delegate.
 */
public abstract class ChainedVisitor {
    
    public ChainedVisitor delegate;
    
    public final int api;

    public ChainedVisitor(int api, ChainedVisitor delegate) {
        // Seven api values are accepted; any other, including zero, throws before any field is
        // set.
        if (api != 589824 && api != 524288 && api != 458752 && api != 393216
                && api != 327680 && api != 262144 && api != 0x10A0000) {
            throw new IllegalArgumentException("Unsupported api " + api);
        }
        // the experimental api level has to be registered
        if (api == 0x10A0000) {
            ApiTracker.register(this);
        }
        this.api = api;
        this.delegate = delegate;
    }
    
    public ChainedVisitor(final int api) {
        this(api, null);
    }

    public void visitEnd() {
        ChainedVisitor chainedVisitor = delegate;
        if(chainedVisitor != null) {
            chainedVisitor.visitEnd();
        }
    }

    /**
     * Returns whatever the delegate returns, or null when no delegate is set.
     */
    public AnnotationVisitor visitAnnotation(final String descriptor, final boolean isVisible) {      
        ChainedVisitor chainedVisitor = delegate;
        if(chainedVisitor != null) {
            return delegate.visitAnnotation(descriptor, isVisible);
        }
        return null;
    }

    public void visitAttribute(final Attribute attribute) {
        ChainedVisitor chainedVisitor = delegate;
        if(chainedVisitor != null) {
            delegate.visitAttribute(attribute);
        }      
    }

    public AnnotationVisitor visitTypeAnnotation(final int typeRef, final TypePath typePath, final String descriptor, final boolean isVisible) {
      // Levels below 327680 cannot take type annotations, so the call fails even when a delegate
      // exists.
      if (api < 327680) {
          throw new UnsupportedOperationException("This feature requires ASM5");
      }      
      ChainedVisitor chainedVisitor = delegate;
      if(chainedVisitor != null) {
          return delegate.visitTypeAnnotation(typeRef, typePath, descriptor, isVisible);
      }
      
      return null;

    }    
    
    
}
