package evlenia;

/**
 * Visitor of a generic signature (ASM's SignatureVisitor under the obfuscated names g0 overrides): each
 * visit does nothing, and a visit that opens a nested type hands back this visitor.
 */
public abstract class f0 {
    public final int api;

    public f0(int api) {
        this.api = api;
    }

    public void bobrb() {
    }

    public void otsobuwuo() {
    }

    public void owbbueb(String name) {
    }

    public void rob(String name) {
    }

    public void rootbrorw(String name) {
    }

    public void ussturs(String name) {
    }

    public void tbrt(char baseType) {
    }

    public f0 rto() {
        return this;
    }

    public f0 trbews() {
        return this;
    }

    public f0 tsboo(char kind) {
        return this;
    }

    public f0 bsew() {
        return this;
    }

    public f0 rb() {
        return this;
    }

    public f0 resbr() {
        return this;
    }

    public f0 rrwsrrtt() {
        return this;
    }

    public f0 str() {
        return this;
    }

    public f0 wr() {
        return this;
    }
}
