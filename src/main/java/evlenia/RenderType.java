/*
 * Lists three render kinds, each printing as its lowercase text through toString instead of its
 * constant name.
 */
package evlenia;

public enum RenderType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    private final String typeString;

    RenderType(String type) {
        this.typeString = type;
    }

    @Override
    public String toString() {
        return typeString;
    }
}
