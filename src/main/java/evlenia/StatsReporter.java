/*
 * Keeps named counters in a Properties table saved to a per-process file and processes them on a
 * Handler. init loads the file once. Message 1 increments a counter and schedules a save, message
 * 2 writes the table, and message 3 logs each positive prefixed counter as an event, records the
 * report time in preferences, clears the table and saves it empty. The counter state is static and
 * shared by the one handler that init creates.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class StatsReporter implements Handler.Callback {
	public final Context context;
	public final static String fileName = AppEnvironment.getProcessName() + StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final Properties properties = new Properties();
	public static boolean initialized;
	public static Handler handler;
	public int pendingCount;

	public static void init(Context c, Looper thread) {
		// Only the first call installs the handler and loads the file, and later calls with
		// another context or looper are ignored.
		if (initialized) {
			return;
		}
		initialized = true;
		handler = new Handler(thread, new StatsReporter(c));

		FileInputStream in = null;
		try {
			in = c.openFileInput(fileName);
			if (in != null)
				properties.load(in);
		} catch (IOException e) {
		} catch (IllegalArgumentException iae) {
			// An IllegalArgumentException whose message contains the given text causes the stored
			// file to be deleted.
			if (iae.getMessage() != null && iae.getMessage().contains(StringDecoder.decode(new byte[] {}, new byte[] {})))
				c.deleteFile(fileName);
		} finally {
			if (in != null)
				IoUtils.closeQuietly(in);
		}
	}

	public StatsReporter(Context c) {
		this.context = c;
	}

	@Override
	public boolean handleMessage(Message m) {
		switch (m.what) {
		case 3:
			for (Enumeration<?> e = properties.keys(); e.hasMoreElements();) {
				String key = (String) e.nextElement();
				if (!key.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {})))
					continue;
				// strip the counter prefix to get the reported name
				String name = key.substring(6);
				int value = 0;
				try {
					value = Integer.parseInt(properties.getProperty(key, StringDecoder.decode(new byte[] {}, new byte[] {})));
				} catch (NumberFormatException nfe) {
				}
				// Unparsable or non-positive counts are skipped and not logged.
				if (value <= 0)
					continue;
				Bundle bundle = new Bundle();
				bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
				bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
				try {
					Thread.sleep(1);
				} catch (InterruptedException e1) {
				}
				new EventLogger().log(67297397, bundle);
			}

			long when = System.currentTimeMillis();
			SharedPreferences.Editor editor = AppPreferences.getPreferences(context).edit();
			editor.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), when);
			editor.apply();

			// Clearing the table and then sending message 2 overwrites the file with the empty
			// table, so counts already reported are not reported again.
			properties.clear();
			handler.sendEmptyMessage(2);
			break;
		case 2:
			FileOutputStream out = null;
			try {
				out = context.openFileOutput(fileName, 0);
				if (out != null) {
					properties.store(out, null);
					pendingCount = 0;
				}
			} catch (AssertionError ae) {
			} catch (Exception e) {
			} finally {
				if (out != null)
					IoUtils.closeQuietly(out);
			}
			break;
		case 1:
			String key = (String) m.obj;
			String fullKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + key;
			int value = 0;
			try {
				value = Integer.parseInt(properties.getProperty(fullKey, StringDecoder.decode(new byte[] {}, new byte[] {})));
			} catch (NumberFormatException nfe) {
			}
			properties.setProperty(fullKey, String.valueOf(value + 1));
			++pendingCount;
			handler.removeMessages(2);
			// Saves are batched. Each increment pushes the write back to 3 seconds after the
			// latest change, but once pendingCount reaches 10 the write goes to the front of the
			// queue. For example, nine quick increments give one write 3 s after the ninth, and a
			// tenth before that write forces it at once.
			if (pendingCount < 10)
				handler.sendEmptyMessageDelayed(2, 3000);
			else
				handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
			break;
		default:
		}
		return false;
	}
}
