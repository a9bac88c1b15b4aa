package evlenia;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/*
 * A waitable whose result can be awaited with a timeout
 */
public interface TimedFuture extends Waitable {
	/*
	 * wait for completion
	 *
	 * @param to the maximum time to wait
	 *
	 * @param tu the unit of time
	 *
	 * @throws InterruptedException the call was interrupted
	 *
	 * @throws ExecutionException exception occurred during execution
	 *
	 * @throws WaitTimeoutException timeout occurred before future completed
	 */
	FutureResult get(long to, TimeUnit tu) throws InterruptedException, ExecutionException, WaitTimeoutException;
}
