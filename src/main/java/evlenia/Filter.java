/*
 * Callback taking an ASM MethodNode, a BrowserKeys key and a ResourceCallback.
 */
package evlenia;

import org.objectweb.asm.tree.MethodNode;

public interface Filter {

  void onResourceReady(MethodNode binding, BrowserKeys key, ResourceCallback resource);
}
