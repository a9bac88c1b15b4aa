/*
 * Bridges a result callback to a Play services Task. A successful result that the filter does not
 * accept completes the task with a TokenResult copying its token, status and message. A failure
 * sets the exception if the task is still open.
 */
package evlenia;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultCallback implements ResultCallback {

    public final ResultFilter filter;

    public final TaskCompletionSource<TokenResult> taskSource;

    public TaskResultCallback(ResultFilter filter, TaskCompletionSource<TokenResult> taskSource) {
        this.filter = filter;
        this.taskSource = taskSource;
    }

    @Override
    public boolean onResult(ChooserResult result) {
        // A successful result the filter accepts, or any unsuccessful result, returns false and
        // leaves the task pending.
        if (result.isSuccessful() && !filter.accepts(result)) {
            // setResult throws IllegalStateException if the task is already complete, unlike
            // trySetException below.
            taskSource.setResult(
                    TokenResult.builder()
                            .setToken(result.getToken())
                            .setStatus(result.getStatus())
                            .setMessage(result.getMessage())
                            .build());
            return true;
        }
        return false;
    }

    @Override
    public boolean onFailure(Exception e) {
        // trySetException does nothing if the task has already finished, and true is returned
        // either way.
        taskSource.trySetException(e);
        return true;
    }
}
