/*
 * An ASM annotation node extended with a CompiledPath and an int flags value. The three-argument
 * constructor passes 72 << 13 as the first AnnotationNode argument.
 */
package evlenia;

import org.objectweb.asm.tree.AnnotationNode;

public class ProviderInfo extends AnnotationNode {
  public CompiledPath path;

  public int flags;

  public ProviderInfo(int minValue, CompiledPath path, String text) {
    this(72 << 13, minValue, path, text);

    // Subclasses must call the four-argument constructor; reaching this one from a subclass throws
    // after the fields are set.
    if (getClass() != ProviderInfo.class) {
      throw new IllegalStateException();
    }
  }

  public ProviderInfo(int bad, int value, CompiledPath path, String text) {
    super(bad, text);

    this.flags = value;
    this.path = path;
  }

}
