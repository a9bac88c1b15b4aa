/*
 * Runs a task's HTTP request on a looper thread when a message with what 1 arrives. It reports the
 * status code and timing, and retries failures by posting delayed messages to the task's handler.
 * arg1 carries the attempt number. The task's running flag is cleared whenever no retry is
 * scheduled.
 */
package evlenia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RetryHandler extends Handler {
    public final RetryTask task;
    
    public RetryHandler(RetryTask task, Looper looper) {
        super(looper);
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        if (1 == msg.what) {
            int attemptCount = msg.arg1;
            // The request runs on the first attempt (arg1 of 0 or less), and on a retry only while
            // the prompt is showing. Otherwise the task is finished without a request.
            if (attemptCount <= 0 || PromptHelper.isShowing()) {
                HttpExecutor httpExecutor = new HttpExecutor(task.request);
                ResponseParser handler = new ResponseParser(httpExecutor);
                long startTime = System.currentTimeMillis();
                DownloadResult result = RequestRunner.executeRequest(httpExecutor, handler);
                long timeElapsed = System.currentTimeMillis() - startTime;
                // Integer.MIN_VALUE stands for a missing result, so a null result counts as a
                // failure and can be retried.
                int statusCode = Integer.MIN_VALUE;
                if (result != null) {
                    statusCode = result.code;
                }

                // A status code of 0 counts as success here. Only then does the report include the
                // parser's version, its status and the elapsed time.
                if (statusCode != 0) {
                    String c_statusCode = "" + statusCode;
                    String version = "";
                    String subtype = "";
                    String c_timeElapsed = "";
                    EventTracker.sendReport(c_statusCode, version, c_timeElapsed, subtype, timeElapsed);
                } else {
                    String c_statusCode = "" + statusCode;
                    String version = "" + handler.version;
                    String subtype = "" + handler.status;
                    String c_timeElapsed = "" + timeElapsed;
                    EventTracker.sendReport(c_statusCode, StringDecoder.decode(new byte[]{}, new byte[]{}), version, subtype, Long.parseLong(c_timeElapsed));
                }
                
                if (statusCode == 0) {
                    task.finish();
                    task.running = false;
                } else if (attemptCount < 2) {
                    // Tries again after five seconds, at most twice
                    Message newMessage = task.handler.obtainMessage(1);
                    // When the first message has an arg1 of 0, the retries carry 1 and then 2, so
                    // at most three requests run.
                    newMessage.arg1 = attemptCount + 1;
                    task.handler.sendMessageDelayed(newMessage, 5000);
                } else {
                    task.running = false;
                }
            } else {
                task.finish();
                task.running = false;
            }
        }
    }
}
