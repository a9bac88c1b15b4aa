/*
 * Mutable holder of three colour channel ints plus a name; the fields are public, so getters and
 * direct writes coexist.
 */
package evlenia;

public class ColorInfo {
    public int red;
    public int green;
    public int blue;
    public String name;

    public int getBlue() {
        return blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the arguments as given, with no range or null checks.
     */
    public ColorInfo(int r, int g, int b, String n) {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.name = n;
    }
}
