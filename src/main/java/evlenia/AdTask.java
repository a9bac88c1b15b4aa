/*
 * Runs one request for a stored path and reports the outcome to subclass hooks. init records the
 * path and the config's method, then execute builds a request handle from the config cached for
 * that path, fills in path, method, timeout and cached value, and sends a parameter map. The send
 * callback records the end time and ends in either fail or complete. Each of these sets the
 * completed and succeeded flags, calls onSuccess or onFailure unless finished is set, and always
 * calls onFinish.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.util.HashMap;

@SuppressLint({"LongLogTag"})
public abstract class AdTask {
	public static final String KEY = DecoderFactory.decode(new byte[]{}, new byte[]{});
	public volatile boolean completed;
	public volatile boolean succeeded;
	// complete and fail read this flag: when it is true they skip onSuccess/onFailure but still
	// call onFinish.
	public volatile boolean finished;
	public volatile AdRequestHandle request;
	public volatile String method;
	public volatile String path;

	public abstract void onSuccess();

	public abstract void onFailure(NamedValue2 error);

	public abstract void onFinish();

	// execute reads this.path and this.method, so those fields must be set, as init does here,
	// before it runs.
	public void init(String path, RequestConfig config) {
		this.path = path;
		this.method = config.method;
		this.execute(config);
	}

	public final void execute(RequestConfig config) {
		this.request = RequestFactory.create(ConfigCache.getInstance().fetch(this.path));
		// With no handle, onFailure and onFinish are called directly rather than through fail, so
		// completed and succeeded keep their old values.
		if (this.request == null) {
			this.onFailure(ErrorFactory.create(DecoderFactory.decode(new byte[]{}, new byte[]{}), "", ""));
			this.onFinish();
		} else {
			this.request.setPath(this.path);
			this.request.setMethod(this.method);
			this.request.getMetrics().setTimeout(config.timeout);
			String cachedValue = ConfigCache.getInstance().getCachedValue(this.path);
			this.request.setCachedValue(cachedValue);
			HashMap<String, Object> params = new HashMap<>();
			params.put(DecoderFactory.decode(new byte[]{}, new byte[]{}), cachedValue);
			// The cached value goes in first, so a config param with the same key overwrites it.
			params.putAll(config.params);
			this.request.send(params, new AdCallback() {
				@Override
				public void onReport(String code, String msg) {
					AdTask.this.request.getMetrics().setEndTime(SystemClock.elapsedRealtime());
					AdTask.this.fail(ErrorFactory.create(DecoderFactory.decode(new byte[]{}, new byte[]{}), code, msg));
				}

				@Override
				public void onError(AdData data) {
					AdLogger.get().log(AdTask.this.method, AdTask.this.request, data);
					AdTask.this.request.getMetrics().setEndTime(SystemClock.elapsedRealtime());
					if (data != null) {
						// Metrics are attached only when the callback delivers non-null data,
						// though the end time is recorded either way.
						data.attachMetrics(AdTask.this.request.getMetrics());
					}
					AdTask.this.complete();
				}
			});
		}

	}

	public final void complete() {
		this.completed = true;
		this.succeeded = true;
		if (!this.finished) {
			this.onSuccess();
		}

		this.onFinish();
	}

	public final void fail(NamedValue2 error) {
		this.completed = true;
		this.succeeded = false;
		if (!this.finished) {
			this.onFailure(error);
		}

		this.onFinish();
	}
}
