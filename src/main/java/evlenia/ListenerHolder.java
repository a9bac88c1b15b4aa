/*
 * Holds one process-wide ResultListener that can be set only once.
 */
package evlenia;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public class ListenerHolder {

	public static ResultListener listener;
	public static AtomicBoolean registered = new AtomicBoolean(false);

	public static void setListener(ResultListener listenerParam) {

		// compareAndSet runs first, so the first call uses up the slot even with a null listener.
		// For example, setListener(null) followed by setListener(x) leaves listener null.
		if (registered.compareAndSet(false, true) && listenerParam != null) {
			listener = listenerParam;
		}
	}

	public static ResultListener getListener() {

		return listener;
	}

	public interface ResultListener {

		void onResult(
				String result,
				int taskType,
				Bundle params);
	}

}
