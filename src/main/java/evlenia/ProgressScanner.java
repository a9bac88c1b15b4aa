/*
 * Computes a progress value off the calling thread and reports it to one optional listener.
 * startLoading queues work on BackgroundExecutor3 that reads the application and ActivityManager
 * from ScanManager2, stores MemoryCalculator's result in progress, and then calls the inherited
 * postUpdate. notifyListener passes the current progress to the listener, if one is set.
 */
package evlenia;

import android.app.ActivityManager;
import android.app.Application;

public class ProgressScanner extends ScannerBase {
	public ProgressListener listener;
	public int progress = 0;

	@Override
	public void notifyListener() {
		// Copying the field to a local makes the null check and the call see the same listener,
		// even if setListener runs in between.
		ProgressListener listener = this.listener;
		if (listener != null) listener.onProgress(progress);
	}

	@Override
	public boolean isCancellable() {
		// Always false, so this scanner's load cannot be cancelled.
		return false;
	}

	@Override
	public void startLoading() {
		// This method provides the logic
		// that loads and assigns
		// the processed data into the
		// progress class field.
		BackgroundExecutor3.getInstance().execute(
				new Runnable() {
					@Override
					public void run() {
						Application app = ScanManager2
								.getInstance()
								.getApplication();

						ActivityManager manager = ScanManager2
								.getInstance()
								.getActivityManager();

						progress = MemoryCalculator.calculate(app, manager);

						postUpdate();
					}
				});
	}

	public void setListener(ProgressListener listener) {
		this.listener = listener;
	}
}
