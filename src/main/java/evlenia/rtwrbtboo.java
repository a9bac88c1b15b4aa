package evlenia;

import java.util.concurrent.CancellationException;

/** kotlinx's Job under its obfuscated name; rrwsrrtt holds its default-argument forms. */
public interface rtwrbtboo extends kotlinx.coroutines.Job {

    final class rrwsrrtt {
        public static void tbrt(rtwrbtboo job, CancellationException cause, int mask, Object marker) {
            job.cancel((mask & 1) != 0 ? null : cause);
        }
    }
}
