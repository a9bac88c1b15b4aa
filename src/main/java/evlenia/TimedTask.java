/*
 * Runs a task body while registered with an optional CallbackRegistry, adding itself before
 * execute and removing itself afterwards; run only stores and reads duration and never uses it.
 */
package evlenia;

public abstract class TimedTask implements Runnable{

    public long duration = 0L;

    public CallbackRegistry listener;

    @Override
    public void run() {
        if(listener != null) {
            listener.addCallback(this);
        }
        execute();
        if(listener != null) {
            listener.removeCallback(this);
        }
    }

    public abstract void execute();

    public void setListener(CallbackRegistry listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

}
