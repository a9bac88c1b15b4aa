package evlenia;

import org.objectweb.asm.tree.MethodNode;

public final class FlagFilter implements Filter {
    @Override
    public void onResourceReady(MethodNode methodNode, BrowserKeys browserKeys, ResourceCallback callback) {
        // Only entries with flag 0x40 set are reported.
        if ((methodNode.access & 64) != 0) {
            callback.report(methodNode.name, methodNode.desc);
        }
    }
}
