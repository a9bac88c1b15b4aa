/*
 * Reports StrictMode violations and blocks found by BlockWatchdog as JSON events through
 * EventLogger. init reads two RemoteConfig flags that turn on the full StrictMode policies and the
 * watchdog. It then captures the version and build fields that each report includes. Each
 * violation or block is turned into stack trace text and passed to sendReport, which throttles,
 * builds the JSON object and logs it only when EventLogger is initialized.
 */
package evlenia;

import android.os.Build;
import android.os.StrictMode;
import android.os.strictmode.Violation;

import androidx.annotation.RequiresApi;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class StrictModeReporter {

	public static final boolean DEBUG = false;

	/**
	 * Event types used by the thread and VM violation listeners. tag is the type used for watchdog
	 * blocks.
	 */
	public static String threadViolationType = StringCodec.decode(new byte[]{}, new byte[]{});
	public static String vmViolationType = StringCodec.decode(new byte[]{}, new byte[]{});
	public static String tag = StringCodec.decode(new byte[]{}, new byte[]{});

	public static String errorType = StringCodec.decode(new byte[]{}, new byte[]{});
	/**
	 * Wall-clock time of the last report that passed the throttle. All report paths share it.
	 */
	public static long lastReportTime;
	public static String versionCode = "";
	public static String versionName = "";
	public static boolean isDebug = false;


	public String instanceTag = StringCodec.decode(new byte[]{}, new byte[]{});

	/**
	 * The version fields are filled after the policies and the watchdog start, so a report sent in
	 * between carries the empty defaults.
	 */
	public static void init() {
		// Full mode needs API 28 because penaltyListener and Violation exist only from Android P.
		if (RemoteConfig.getInstance().getBooleanValue(StringCodec.decode(new byte[]{}, new byte[]{})) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			enableFullStrictMode();
		}

		if (RemoteConfig.getInstance().getBooleanValue(StringCodec.decode(new byte[]{}, new byte[]{}))) {
			startMonitor();
		}

		versionCode = "" + com.blankj.utilcode.util.tbrt.oeoo();
		versionName = com.blankj.utilcode.util.ussturs.wr();
		isDebug = com.blankj.utilcode.util.ussturs.uetubtr();
	}

	/**
	 * <p>
	 * 将错误信息转化为字符串。
	 * </p>
	 *
	 * @param e 错误信息类
	 * @return 返回错误的具体信息，包括 message/stacktrace
	 */
	public static String stackTraceToString(Throwable e) {
		// Printing into a StringWriter yields the message line plus every frame and cause as one
		// string.
		try {
			StringWriter writer = new StringWriter();
			PrintWriter pw = new PrintWriter(writer);
			try {
				e.printStackTrace(pw);
			} finally {
				// Closing in finally releases the PrintWriter even if printStackTrace throws.
				pw.close();
			}

			return writer.toString();
		} catch (Exception exception) {
			exception.printStackTrace();
			sendReport(errorType, exception.getMessage());
		}

		return "";
	}

	public static void sendReport(String type, String stackTrace) {
		// Any report within 5000 ms of the last accepted one is dropped. Example: if one is
		// accepted at 10000, one at 13000 is dropped and one at 15000 goes through.
		if (System.currentTimeMillis() - lastReportTime < 5000) {
			return;
		}

		// The time is taken before the JSON is built, so a report that fails later still starts a
		// new 5-second window.
		lastReportTime = System.currentTimeMillis();

		JSONObject jo = new JSONObject();
		try {
			jo.put(StringCodec.decode(new byte[]{}, new byte[]{}), versionCode);
			jo.put(StringCodec.decode(new byte[]{}, new byte[]{}), versionName);
			jo.put(StringCodec.decode(new byte[]{}, new byte[]{}), false);
			jo.put(StringCodec.decode(new byte[]{}, new byte[]{}), isDebug);
			jo.put(StringCodec.decode(new byte[]{}, new byte[]{}), com.blankj.utilcode.util.tbrt.rbrtuwbbs());
			jo.put(StringCodec.decode(new byte[]{}, new byte[]{}), type);
			jo.put(StringCodec.decode(new byte[]{}, new byte[]{}), stackTrace);

			String json = jo.toString();
			// The JSON is built even when EventLogger isn't initialized, and is then discarded.
			if (EventLogger.isInitialized()) {
				EventLogger.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}), type, json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void onThreadViolation(Violation violation) {
		String stack = stackTraceToString(violation);
		sendReport(threadViolationType, stack);
	}

	public static void onVmViolation(Violation violation) {
		String stack = stackTraceToString(violation);
		sendReport(vmViolationType, stack);
	}

	@RequiresApi(api = Build.VERSION_CODES.P)
	public static void enableFullStrictMode() {
		// The listeners run on their own single-thread executors, so reporting runs off the thread
		// that caused the violation.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectCustomSlowCalls()
				.detectNetwork()
				.penaltyLog()
				.penaltyListener(Executors.newSingleThreadExecutor(), new StrictMode.OnThreadViolationListener() {
					@Override
					public void onThreadViolation(Violation violation) {
						StrictModeReporter.onThreadViolation(violation);
					}
				})
				.build());

		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.detectLeakedClosableObjects()
				.detectActivityLeaks()
				.detectLeakedRegistrationObjects()
				.penaltyLog()
				.penaltyListener(Executors.newSingleThreadExecutor(), new StrictMode.OnVmViolationListener() {
					@Override
					public void onVmViolation(Violation violation) {
						StrictModeReporter.onVmViolation(violation);
					}
				})
				.build());
	}

	/**
	 * Adds disk read and write checks but only logs; violations here are not sent through
	 * sendReport.
	 */
	public static void enableBasicStrictMode() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectCustomSlowCalls()
				.detectNetwork()
				.penaltyLog()
				.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.detectLeakedClosableObjects()
				.detectActivityLeaks()
				.detectLeakedRegistrationObjects()
				.penaltyLog()
				.build());
	}

	public static void startMonitor() {
		int checkMillis = (int) RemoteConfig.getInstance().getIntValue(StringCodec.decode(new byte[]{}, new byte[]{}));
		// A configured value of 0 falls back to a 5000 ms check interval.
		if (checkMillis == 0) {
			checkMillis = 5 * 1000;
		}

		// Each detected block is reported under tag and goes through the same 5-second throttle as
		// violations.
		new BlockWatchdog(checkMillis).setListener(new BlockWatchdog.Listener() {
			@Override
			public void onBlocked(BlockError blockInfo) {
				String stackTrace = stackTraceToString(blockInfo);
				reportEvent(getTag(), stackTrace);
			}
		}).prepare().start();
	}

	public static String getTag() {
		return tag;
	}

	public static void reportEvent(String tag, String stackTrace) {
		sendReport(tag, stackTrace);
	}

}
