/*
 * Sets up the app once per process and starts or stops background services. The first init stores
 * the application context, and only in the main process does it register activity lifecycle
 * callbacks, pass the config text to DelayScheduler and queue an idle handler. startWithBundle and
 * stop share one lazily created ServiceBinder held by remoteClient. Its stopped, bound and
 * lastStart fields carry state from one call to the next. The single-argument init is separate:
 * guarded by initState, it wires an ImageLoader, screen monitoring, data and preferences.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;

public final class AppBootstrap {

	static {
		// Runs once when the class is loaded, before the static fields below are initialised.
		StringCodec.decoder.decode(new byte[] {}, new byte[] {67, 81});
	}

	public static final StartupConfig defaultConfig = new StartupConfig.Builder().build();
	@SuppressLint("StaticFieldLeak")
	public static final RemoteServiceClient remoteClient = new RemoteServiceClient();
	/**
	 * Wall-clock time of the first init call that got past the guard; zero until then.
	 */
	public static long initTimeMillis;
	public static boolean enabled = true;
	public static int timeoutMillis = 360_000;
	/**
	 * Volatile so a flag written on one thread is seen by others.
	 */
	public static volatile boolean initialized;
	public static Context appContext;

	public static void init(@NonNull Context contextParam, StartupConfig configParam) {

		// Only the first call does any work; config passed to later calls, including its enabled
		// flag, is ignored.
		if (initialized) {
			return;
		}
		initTimeMillis = System.currentTimeMillis();
		if (configParam == null) {
			configParam = defaultConfig;
		}
		appContext = contextParam.getApplicationContext();
		initialized = true;
		enabled = configParam.enabled;
		Context app = getAppContext();
		// If no context can be found, the process is treated as the main one.
		boolean isMainProcess = true;
		if (app != null) {
			String currentProcessName = app.getPackageName();
			// The process name is cached in PrefsConfig.prefsName and looked up only when empty.
			// The main process is the one named exactly after the package, so "a.b" matches and
			// "a.b:remote" does not.
			if (TextUtils.isEmpty(PrefsConfig.prefsName)) {
				PrefsConfig.prefsName = ProcessUtils.getProcessName();
			}
			isMainProcess = currentProcessName.equals(PrefsConfig.prefsName);
		}
		if (isMainProcess) {
			if (contextParam instanceof Application) {
				Application application = (Application) contextParam;
				application.registerActivityLifecycleCallbacks(ActivityTracker.lifecycleCallbacks);
			}
			DelayScheduler.launchMessage(configParam.toString());
			long beginTimeout = SystemClock.elapsedRealtime();
			// Looper.myQueue needs a Looper on the calling thread, normally the main thread. The
			// start time uses elapsed realtime, so changes to the wall clock do not affect it.
			Looper.myQueue().addIdleHandler(new StartupIdleHandler(beginTimeout));
		}
	}

	/**
	 * 启动后台服务
	 *
	 * @param contextParam 初始上下文，为 null 使用 appContext
	 * @param serviceClass 要启动 BackgroundService 子类
	 * @param extrasParam  intent 携带 Bundle 数据
	 */
	public static void startWithBundle(Context contextParam, Class<? extends BackgroundService> serviceClass, Bundle extrasParam) {

		if (contextParam == null) {
			contextParam = getAppContext();
		}
		// The binder is created from the first context supplied, and later calls reuse it whatever
		// context they pass.
		if (remoteClient.requestState == null) {
			remoteClient.requestState = new ServiceBinder(contextParam);
		}
		ServiceBinder binder = remoteClient.requestState;
		if (contextParam != null) {
			// After stop, a start whose extras contain either of two keys is dropped and only the
			// state is sent.
			if (binder.stopped && extrasParam != null) {
				// 已停止时，带这些参数的请求不再启动服务
				if (extrasParam.containsKey(StringCodec.decoder.decode(new byte[] {}, new byte[] {}))
						|| extrasParam.containsKey(StringCodec.decoder.decode(new byte[] {}, new byte[] {}))) {
					remoteClient.sendState();
					return;
				}
			}
			// Clearing the flag here lets later requests that carry those keys through again.
			binder.stopped = false;
			// An existing binding is released before the new start, and failures are swallowed.
			try {
				if (binder.bindEnabled && binder.bound) {
					contextParam.unbindService(binder.connection);
					binder.bound = false;
				}
			} catch (Throwable ignored) {
			}
			try {
				Intent intent = new Intent(contextParam, serviceClass);
				if (extrasParam != null) {
					intent.putExtras(extrasParam);
				}
				binder.notificationsEnabled = NotificationManagerCompat.from(contextParam).areNotificationsEnabled();
				int sdkVersion = Build.VERSION.SDK_INT;
				// Below API 26 a plain startService is used. From 26 on, both branches call
				// startForegroundService, which requires the service to call startForeground soon
				// afterwards.
				if (sdkVersion < 26) {
					contextParam.startService(intent);
				} else if (sdkVersion < 31) {
					contextParam.startForegroundService(intent);
				} else {
					contextParam.startForegroundService(intent);
				}
			} catch (Throwable ignored) {
			}
			// Recorded even if the start above threw, because that exception is caught.
			binder.lastStart = new ServiceBinder.StartRequest(serviceClass, extrasParam);
		}
		// State is sent even when no context could be found.
		remoteClient.sendState();
	}

	/**
	 * 停止后台服务
	 *
	 * @param contextParam 初始上下文，为 null 使用 appContext
	 * @param serviceClass 要停止 BackgroundService 子类
	 */
	public static void stop(Context contextParam, Class<? extends BackgroundService> serviceClass) {

		if (contextParam == null) {
			contextParam = getAppContext();
		}
		if (remoteClient.requestState == null) {
			remoteClient.requestState = new ServiceBinder(contextParam);
		}
		ServiceBinder binder = remoteClient.requestState;
		// Set first so a later startWithBundle sees the stopped state even if unbinding or
		// stopping fails.
		binder.stopped = true;
		try {
			if (binder.bindEnabled && binder.bound) {
				contextParam.unbindService(binder.connection);
				binder.bound = false;
			}
		} catch (Throwable ignored) {
		}
		try {
			// With a null context these calls throw and the catches absorb it, so stop then only
			// records the stopped flag.
			contextParam.stopService(new Intent(contextParam, serviceClass));
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Returns the stored context, or else calls a static no-argument method, found by reflection
	 * on a class named by a decoded string. Any failure gives null.
	 */
	public static Context getAppContext() {

		if (appContext != null) {
			return appContext;
		}
		try {
			Class<?> contextProvider = Class.forName(StringCodec.decoder.decode(new byte[] {}, new byte[] {10, 37}));
			Method method = contextProvider.getDeclaredMethod(StringCodec.decoder.decode(new byte[] {}, new byte[] {}));
			Object result = method.invoke(null);
			return (Context) result;
		} catch (Throwable throwableParam) {
			return null;
		}
	}

	/**
	 * Builds an immutable broadcast PendingIntent aimed at the class named by restartTarget's
	 * title, with its path as the action. The fixed request code 1020 with FLAG_UPDATE_CURRENT
	 * means repeated calls update one PendingIntent. A missing class or any other failure returns
	 * null.
	 */
	public static PendingIntent createRestartIntent(Context contextParam) {

		try {
			LabeledItem restartConfig = AppComponents.restartTarget;
			Intent intent = new Intent(contextParam, Class.forName(restartConfig.getTitle()));
			intent.setAction(restartConfig.getPath());
			PendingIntent result = PendingIntent.getBroadcast(contextParam, 1020, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			return result;
		} catch (Throwable throwableParam) {
			return null;
		}
	}

	@Deprecated
	public static boolean isMainProcess() {
		if (TextUtils.isEmpty(PrefsConfig.prefsName)) {
			PrefsConfig.prefsName = ProcessUtils.getProcessName();
		}
		// Unlike init, this matches by suffix of the cached process name.
		return PrefsConfig.prefsName.endsWith(AppComponents.fallback.getUrl());
	}

	/**
	 * 启动后台服务
	 *
	 * @param contextParam 初始上下文，为 null 使用 appContext
	 * @param serviceClass 要启动 BackgroundService 子类
	 */
	public static void start(Context contextParam, Class<? extends BackgroundService> serviceClass) {

		startWithBundle(contextParam, serviceClass, null);
	}

    public static Flags initState = new Flags();

    /**
     * initState.enabled is set before any setup, so repeated calls return early. A null
     * application context is rejected by AdValidator.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        AdValidator.require(appContext, "Application Context cannot be null");

        if (initState.enabled) {
            return;
        }
        initState.enabled = true;

        Dependencies stub = Dependencies.getInstance();
        Ratios stub2 = new Ratios();

        // The no-argument Handler binds to the calling thread's Looper, so this call must run on a
        // thread that has one.
        stub.imageLoader = new ImageLoader(
            new Handler(),
            appContext,
            stub2,
            stub
        );

        // The monitor's context must be set before startMonitoring is called.
        ScreenStateMonitor.getInstance().context = appContext.getApplicationContext();
        ScreenStateMonitor.getInstance().startMonitoring();

        DataInitializer.init(appContext);

        Prefs.init(appContext.getApplicationContext());
    }

    /**
     * Reflects only the single-argument init, not the initialized flag used by the other overload.
     */
    public static boolean isInitialized() {
        return initState.enabled;
    }

}
