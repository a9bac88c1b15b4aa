/*
 * Appends each callback's characters to one StringBuilder, and toString returns its contents.
 * resbr opens formal type parameters once, and rosewewr closes them before the parameters, the
 * return type or wr. rto and trbews wrap the parameter list in parentheses. Class types push a
 * level with ussturs or owbbueb(name), the first type argument opens '<', and otsobuwuo() pops the
 * level, adding '>' if needed and then ';'.
 */
package evlenia;

/**
 * Builds a generic signature string from visitor callbacks.
 */
public class g0 extends f0 {
    public final StringBuilder otsobuwuo = new StringBuilder();
    public boolean rootbrorw; // Whether processing a method signature
    public boolean resbr; // Whether processing type parameters
    /**
     * Nesting state of enclosing types; an odd value means a '<' is still open.
     */
    public int owbbueb;

    public g0() {
        super(589824);
    }

    /**
     * Pops one nesting level. For example, ussturs(Map) leaves the state at 0 and tsboo('=') makes
     * it 1 with '<'. Then ussturs(String) makes it 2, and its end pops to 1 with no '>'. The outer
     * end sees an odd 1, writes '>' and pops to 0.
     */
    public final void bbeoessrr() {
        if (this.owbbueb % 2 == 1) {
            this.otsobuwuo.append('>');
        }
        this.owbbueb /= 2;
    }

    @Override
    public void bobrb() {
        if (this.owbbueb % 2 == 0) {
            ++this.owbbueb;
            this.otsobuwuo.append('<');
        }
        this.otsobuwuo.append('*');
    }

    @Override
    public void otsobuwuo() {
        bbeoessrr();
        this.otsobuwuo.append(';');
    }

    /**
     * An inner class first closes the outer type's arguments, then appends '.name' and pushes a
     * fresh level for its own arguments.
     */
    @Override
    public void owbbueb(String name) {
        bbeoessrr();
        this.otsobuwuo.append('.').append(name);
        this.owbbueb *= 2;
    }

    @Override
    public void rob(String name) {
        this.otsobuwuo.append('T').append(name).append(';');
    }

    @Override
    public void rootbrorw(String name) {
        if (!this.resbr) {
            this.resbr = true;
            this.otsobuwuo.append('<');
        }
        this.otsobuwuo.append(name).append(':');
    }

    public final void rosewewr() {
        if (this.resbr) {
            this.resbr = false;
            this.otsobuwuo.append('>');
        }
    }

    @Override
    public f0 rto() {
        rosewewr();
        if (!this.rootbrorw) {
            this.rootbrorw = true;
            this.otsobuwuo.append('(');
        }
        return this;
    }

    @Override
    public f0 trbews() {
        rosewewr();
        if (!this.rootbrorw) {
            this.otsobuwuo.append('(');
        }
        this.otsobuwuo.append(')');
        return this;
    }

    @Override
    public f0 tsboo(char kind) {
        if (this.owbbueb % 2 == 0) {
            ++this.owbbueb;
            this.otsobuwuo.append('<');
        }
        // '=' adds no character; any other kind is appended as given.
        if (kind != '=') {
            this.otsobuwuo.append(kind);
        }
        return this;
    }

    @Override
    public void ussturs(String name) {
        this.otsobuwuo.append('L').append(name);
        this.owbbueb *= 2;
    }

    @Override
    public f0 bsew() {
        return this;
    }

    @Override
    public f0 rb() {
        return this;
    }

    @Override
    public f0 resbr() {
        this.otsobuwuo.append('^');
        return this;
    }

    @Override
    public f0 rrwsrrtt() {
        this.otsobuwuo.append('[');
        return this;
    }

    @Override
    public f0 str() {
        this.otsobuwuo.append(':');
        return this;
    }

    @Override
    public void tbrt(char baseType) {
        this.otsobuwuo.append(baseType);
    }

    @Override
    public String toString() {
        return this.otsobuwuo.toString();
    }

    @Override
    public f0 wr() {
        rosewewr();
        return this;
    }
}
