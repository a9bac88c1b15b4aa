package evlenia;

/** A source of the current time in milliseconds (SystemClock4 reads the wall clock). */
public interface Clock {
    long getTime();
}
