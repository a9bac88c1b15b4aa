/*
 * Emits consecutive integers to each subscriber. Subscribing creates a RangeDisposable, passes it
 * to onSubscribe, then calls run. Run pushes all values and completes on the calling thread,
 * unless the observer requested fusion in onSubscribe and now pulls values through poll. The
 * inherited integer state is zero while live and nonzero once disposed, cleared or finished.
 */
package evlenia;

public final class IntRangeSource extends BaseObservable<Integer> {
    public final int start;
    public final long end;

    public IntRangeSource(int start, int count) {
        this.start = start;
        // Widened to long so start plus count cannot wrap: start 2147483647 with count 1 gives end
        // 2147483648, not a negative int.
        this.end = (long)start + count;
    }

    @Override
    public void subscribeActual(Observer4<? super Integer> observer) {
        RangeDisposable parent = new RangeDisposable(observer, start, end);

        observer.onSubscribe(parent);

        parent.run();
    }

    public static final class RangeDisposable
            extends IntQueueDisposable<Integer> {

        private static final long serialVersionUID = 396518478098735504L;

        public final Observer4<? super Integer> downstream;

        public final long end;

        public long index;

        public boolean fused;

        public RangeDisposable(Observer4<? super Integer> actual, long start, long end) {
            this.downstream = actual;
            this.index = start;
            this.end = end;
        }

        @Override
        @NullableReturn
        public Integer poll() throws Exception {
          long i = index;
          if (i != end) {
            index = i + 1;
            return (int)i;
          }
          // Reaching end marks the state finished, so isDisposed is true after the last value is
          // pulled.
          lazySet(1);
          return null;
        }

        @Override
        public boolean isEmpty() {
          return index == end;
        }

        @Override
        public void clear() {
          index = end;
          lazySet(1);
        }

        @Override
        public void dispose() {
          set(1);
        }

        @Override
        public boolean isDisposed() {
          return get() != 0;
        }


        public void run() {
            if (fused) {
                return;
            }

            Observer4<? super Integer> a = downstream;
            long e = end;

            // The state is checked before each value, so disposing from inside onNext stops
            // emission after the current value and suppresses onComplete.
            for (long i = index; i != e && get() == 0; i++) {
                a.onNext((int)i);
            }
            if (get() == 0) {
                lazySet(1);
                a.onComplete();
            }
        }

        @Override
        public int requestFusion(int requestedMode) {
            // Only the lowest bit of the requested mode is honoured; accepting returns 1 and turns
            // run into a no-op.
            if ((requestedMode & 1) != 0) {
                fused = true;
                return 1;
            }
            return 0;
        }
    }

}
