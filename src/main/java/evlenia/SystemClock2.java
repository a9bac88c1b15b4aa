package evlenia;

public class SystemClock2 implements Clock2 {
    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
