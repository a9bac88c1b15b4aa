/*
 * Downloads one URL to a local file with OkHttp, with each call routed through the Firebase
 * Performance wrapper. start() sends a first GET. If the reply is 200 and carries a certain
 * header, that header's value is taken as the total size. The file is then pre-sized, and the byte
 * range is split among DownloadThread workers. Each worker writes its own slice through a separate
 * RandomAccessFile and counts its bytes into the shared progress array. Without that header, the
 * body is copied straight into the file on the callback thread. Results reach the caller only
 * through DownloadListener.
 */
package evlenia;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    /**
     * Shared task kept by getInstance; once set, it is the task getInstance returns on every later
     * call.
     */
    public static DownloadTask instance;
    public static final String decodedConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String url, filePath;
    /**
     * totalLength is set in onResponse before any worker starts; -1 marks a reply without the size
     * header.
     */
    public int totalLength, threadCount;
    /**
     * One byte counter per worker, indexed by DownloadThread.index; each worker writes only its
     * own slot, while getProgress sums all of them.
     */
    public int[] progress;
    public DownloadThread[] threads;
    public DownloadListener listener;

    /**
     * Builds the task on the first call; later calls return that first task whatever arguments
     * they pass.
     */
    public static DownloadTask getInstance(String url, String filePath, int threadCount, DownloadListener listener) {
        if (instance == null) {
            instance = new DownloadTask(url, filePath, threadCount, listener);
        }
        return instance;
    }

    public DownloadTask(String url, String filePath, int threadCount, DownloadListener listener) {
        this.url = url;
        this.filePath = filePath;
        this.threadCount = threadCount;
        threads = new DownloadThread[threadCount];
        progress = new int[threadCount];
        this.listener = listener;
    }

    /**
     * Sums the per-worker counters and divides by totalLength as a double, e.g. 500 bytes of 1000
     * gives 0.5, which workers report as 50.
     */
    public final double getProgress() {
        int sum = 0;
        for (int i = 0; i < threadCount; i++) {
            sum += progress[i];
        }
        return sum * 1.0 / totalLength;
    }

    public void start() {
        // The request is asynchronous with a 10-second connect timeout, so start() returns at once
        // and the callback runs on an OkHttp thread.
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).build()
                .newCall(new Request.Builder().get().url(url).build()), new Callback() {
                    @Override
                    public void onFailure(@NeverNull Call call, @NeverNull IOException e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onResponse(@NeverNull Call call, @NeverNull Response response) throws IOException {
                        // Only status 200 is handled; any other code, 206 included, goes to
                        // onError.
                        if (response.code() == 200) {
                            Headers headers = response.headers();
                            String headerValue = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (headerValue != null) {
                                totalLength = Integer.parseInt(headers.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                // Size of the part handled by each thread
                                int avg = totalLength / threadCount + 1;
                                RandomAccessFile raf = new RandomAccessFile(filePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Pre-sizing the file lets each worker seek to its own offset and
                                // write there.
                                raf.setLength(totalLength);
                                raf.close();
                                // With totalLength 1000 and 3 threads, avg is 334, so offsets are
                                // 0, 334 and 668, and the last slice ends where the stream does,
                                // after 332 bytes.
                                for (int i = 0; i < threadCount; i++) {
                                    // Each worker gets its own RandomAccessFile already positioned
                                    // at its offset, so the workers' file pointers stay separate.
                                    RandomAccessFile tempRaf = new RandomAccessFile(filePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    tempRaf.seek(i * avg);
                                    threads[i] = new DownloadThread(i, i * avg, avg, tempRaf);
                                    threads[i].start();
                                }
                            } else {
                                // Unknown size: the body is written in one pass with no progress
                                // callbacks, and onComplete fires once after the streams close.
                                totalLength = -1;
                                File file = new File(filePath);
                                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                if (!file.exists()) file.createNewFile();
                                FileOutputStream fos = new FileOutputStream(file);
                                InputStream inputStream = null;
                                if (response.body() != null) {
                                    inputStream = response.body().byteStream();
                                    byte[] buff = new byte[1024];
                                    int len;
                                    while ((len = inputStream.read(buff, 0, 1024)) != -1) {
                                        fos.write(buff, 0, len);
                                    }
                                    fos.flush();
                                }
                                fos.close();
                                if (inputStream != null) inputStream.close();
                                listener.onComplete();
                            }
                        } else {
                            listener.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                });
    }

    // Each thread requests the whole resource and skips ahead to its own offset
    public class DownloadThread extends Thread {
        public int index, offset, end;
        public RandomAccessFile file;

        /**
         * end receives the slice length avg, and run treats it as a byte budget measured against
         * progress[index], not as a file position.
         */
        public DownloadThread(int index, int offset, int end, RandomAccessFile file) {
            this.index = index;
            this.offset = offset;
            this.end = end;
            this.file = file;
        }

        @Override
        public void run() {
            // Thread.run without a Runnable does nothing, so this call does not affect the
            // download.
            super.run();
            Call request = new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.SECONDS).build()
                    .newCall(new Request.Builder().get().url(url).build());
            try {
                // A blocking call is used because this already runs on the worker's own thread;
                // the connect timeout here is 5 seconds.
                Response response = FirebasePerfOkHttpClient.execute(request);
                if (response.code() == 200) {
                    InputStream inputStream = null;
                    if (response.body() != null) {
                        inputStream = response.body().byteStream();
                        inputStream.skip(offset);
                        byte[] buff = new byte[1024];
                        int length;
                        // Stops once this worker's counter reaches its slice length or the stream
                        // ends; the check comes before each read of up to 1024 bytes.
                        while (progress[index] < end && (length = inputStream.read(buff)) > 0) {
                            file.write(buff, 0, length);
                            progress[index] += length;
                            // Progress is recomputed from every worker's counter after each write,
                            // so completion is reported by whichever worker brings the sum up to
                            // totalLength.
                            if (getProgress() >= 1.0) listener.onComplete();
                            listener.onDownloadProgress((int) (getProgress() * 100.0));
                        }
                    }
                    file.close();
                    if (inputStream != null) inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callbacks arrive on OkHttp's callback thread or on worker threads, never on the thread that
     * called start().
     */
    public interface DownloadListener {
        void onDownloadProgress(int progress);

        void onError(Exception exception);

        void onComplete();
    }
}
