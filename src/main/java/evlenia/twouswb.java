package evlenia;

import java.util.Set;

@brooo
public abstract class twouswb<N, E> extends wowbbur<N, E> {
    @Override
    public Iterable rrwsrrtt(Object obj) {
        return rrwsrrtt_5((N) obj);
    }

    @Override
    public Iterable tbrt(Object obj) {
        return tbrt_4((N) obj);
    }

    /** Graph that every call of this class is forwarded to. */
    public abstract buoorros<N, E> sroorrt();

    @Override
    public Set<N> rrwsrrtt_5(N node) {
        return sroorrt().rrwsrrtt_5(node);
    }

    @Override
    public Set<N> tbrt_4(N node) {
        return sroorrt().tbrt_4(node);
    }

    @Override
    public Set<E> bbrre(E e) {
        return sroorrt().bbrre(e);
    }

    @Override
    public Set<E> bbtbotosr(N node) {
        return sroorrt().bbtbotosr(node);
    }

    @Override
    public boolean brb() {
        return sroorrt().brb();
    }

    @Override
    public int bsew(N node) {
        return sroorrt().bsew(node);
    }

    @Override
    public srterrbo<N> oeoo(E e) {
        return sroorrt().oeoo(e);
    }

    @Override
    public Set<E> orbooroer(N node) {
        return sroorrt().orbooroer(node);
    }

    @Override
    public ooroot<E> ortrbtrr() {
        return sroorrt().ortrbtrr();
    }

    @Override
    public boolean otsobuwuo(N n, N n2) {
        return sroorrt().otsobuwuo(n, n2);
    }

    @Override
    public ooroot<N> owbbueb() {
        return sroorrt().owbbueb();
    }

    @Override
    public boolean rb(srterrbo<N> srterrbo) {
        return sroorrt().rb(srterrbo);
    }

    @Override
    @twusr
    public E rbursrrur(srterrbo<N> srterrbo) {
        return sroorrt().rbursrrur(srterrbo);
    }

    @Override
    public boolean resbr() {
        return sroorrt().resbr();
    }

    @Override
    public int rootbrorw(N node) {
        return sroorrt().rootbrorw(node);
    }

    @Override
    public Set<N> rto(N node) {
        return sroorrt().rto(node);
    }

    @Override
    public boolean str() {
        return sroorrt().str();
    }

    @Override
    public Set<E> tbrsoe(N n, N n2) {
        return sroorrt().tbrsoe(n, n2);
    }

    @Override
    public Set<E> trbews(N node) {
        return sroorrt().trbews(node);
    }

    @Override
    public int tsboo(N node) {
        return sroorrt().tsboo(node);
    }

    @Override
    public Set<E> uetubtr(srterrbo<N> srterrbo) {
        return sroorrt().uetubtr(srterrbo);
    }

    @Override
    public Set<E> ussturs() {
        return sroorrt().ussturs();
    }

    @Override
    @twusr
    public E worwbtwwo(N n, N n2) {
        return sroorrt().worwbtwwo(n, n2);
    }

    @Override
    public Set<N> wr() {
        return sroorrt().wr();
    }
}
