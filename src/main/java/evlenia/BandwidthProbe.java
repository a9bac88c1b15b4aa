/*
 * Measures download speed by fetching one URL again and again with OkHttp until a deadline,
 * feeding byte counts from a progress hook into a running average. start resets the byte count and
 * calls scheduleAt, which enqueues one request. Each failure or finished response schedules the
 * next request with the same deadline, so requests run one after another. The listener hears the
 * start, rates in bytes per millisecond at most every 300 ms, errors, and onTestSuccess from stop.
 */
package evlenia;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class BandwidthProbe {

    public static String url = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final OkHttpClient client;
    public final EventSink4 listener;
    public Call call;
    /**
     * Zero means the averaging window has not begun; the first progress callback sets it.
     */
    public long startTime;
    public long lastReportTime = 0;
    /**
     * Total bytes over all requests of the current run, reset only by start.
     */
    public long bytesRead;
    public boolean running;

    public BandwidthProbe(final EventSink4 listener) {
        this.listener = listener;
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public void stop() {
        running = false;
        listener.onTestSuccess();
        if (call != null) call.cancel();
        // With startTime back at zero, the next run opens a new window on its first progress
        // callback.
        startTime = 0;
    }

    public void start(final long duration) {
        // A second start while running is ignored, and its duration is dropped.
        if (running) return;
        listener.onTestStarted(url);
        running = true;
        bytesRead = 0;
        // Example: a duration of 10000 at time T gives a deadline of T + 10000 ms.
        final var endAt = System.currentTimeMillis() + duration;
        scheduleAt(endAt);
    }

    // Keeps downloading until the deadline passes, reporting the throughput at most every 300 ms.
    public final void scheduleAt(final long endAt) {
        // Checked before each request, so the loop ends in stop once the deadline passes or
        // running is cleared.
        if (!running || System.currentTimeMillis() > endAt) {
            stop();
            return;
        }

        final var request = new Request.Builder()
                .url(url)
                .get()
                .build();

        call = ProgressTracking.wrap(this.client, (bytesRead1, done) -> {
            // The same check inside the progress hook cuts off a long download partway.
            if (!running || System.currentTimeMillis() > endAt) {
                stop();
                return;
            }

            this.bytesRead += bytesRead1;
            // The first callback only starts the clock; its bytes are still counted.
            if (startTime == 0)
                startTime = System.currentTimeMillis();
            else {
                long delta = System.currentTimeMillis() - startTime;
                if (delta == 0) return;
                // Example: 600000 bytes over 2000 ms gives a rate of 300 bytes per millisecond.
                final var bps = (long) (this.bytesRead * 1f / delta);
                final var currentTimeMillis = System.currentTimeMillis();
                // Example: with the last report at 1000 ms, a callback at 1250 ms is skipped and
                // one at 1300 ms reports.
                if (currentTimeMillis - lastReportTime >= 300) {
                    lastReportTime = currentTimeMillis;
                    listener.onProgress(bps);
                }
            }
        }).newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getListener(BandwidthProbe.this).onTestError();
                // A failure still continues the loop, so onTestError can fire several times in one
                // run.
                scheduleNext(BandwidthProbe.this, endAt);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final var inputStream = response.body().byteStream();
                // The body is read only so that the progress hook sees the bytes.
                drainStream(BandwidthProbe.this, inputStream);
                scheduleNext(BandwidthProbe.this, endAt);
            }
        });
    }

    public static void scheduleNext(BandwidthProbe probe, long endAt) {
        probe.scheduleAt(endAt);
    }

    public static EventSink4 getListener(BandwidthProbe probe) {
        return probe.listener;
    }

    public static void drainStream(BandwidthProbe probe, InputStream inputStream) throws IOException {
        probe.drain(inputStream);
    }

    // Reads the body to the end and discards it.
    public final void drain(InputStream inputStream) throws IOException {
        // Reads 1024 bytes at a time until read returns -1 at the end of the stream.
        byte[] buffer = new byte[1024];
        while (inputStream.read(buffer, 0, buffer.length) != -1)
            ;
    }
}
