/*
 * Static helpers for Android screens: string-resource lookup with a fallback to the application
 * context, ISO-8601 date and timestamp formatting, dialog and DialogFragment show/dismiss wrappers
 * that swallow any Throwable, activity liveness checks, a click debouncer, back-press registration
 * and ScrollView scrolling. Date formatting sends formatIsoDate and formatIsoDateOrLegacy to
 * formatIsoDateApi26 on API 26 and up, and to formatIsoDateLegacy below that; both return "" on
 * bad input. The debounce path stores the last accepted click time on the view under
 * R.id.view_last_click_time, which SingleClickListener reads and writes. Each *Default method
 * takes a bit mask and substitutes a default argument when the bit it checks is set.
 */
package evlenia;

import android.annotation.SuppressLint;
import com.peltalio.browser.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * 
 * 通用扩展工具类
 * 
 * 提供项目中常用的扩展函数和工具方法，包括：
 * - 生命周期安全的对话框和Fragment操作
 * - 防重复点击事件处理
 * - 日期时间格式化
 * - 日志扩展（空实现）
 * - Activity状态检查
 * - 线程判断工具
 */
@SourceDebugExtension("SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,286:1\n41#1,3:288\n41#1,3:291\n1#2:287\n68#3,4:294\n40#3:298\n56#3:299\n75#3:300\n*S KotlinDebug\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n218#1:288,3\n244#1:291,3\n270#1:294,4\n270#1:298\n270#1:299\n270#1:300\n*E\n")
public final class CommonExtKt {

/**
 * Prefix used by buildLogTag, and the value returned by every Log*Tag lambda.
 */
@NotNull
public static final String logTag = "weather_common";

/**
 * ClassTag转logTag
 */
@NotNull
public static final String buildLogTag(@NotNull Object object) {
    // The prefix "weather_common." is 15 characters, so only 8 characters of the class name
    // survive the 23-character cap. For example, WeatherDetailFragment becomes
    // "weather_common.WeatherD". An anonymous class has an empty simple name and leaves just the
    // prefix.
    String tag = logTag + "." + object.getClass().getSimpleName();
    if (tag.length() > 23) {
        tag = tag.substring(0, 23);
    }
    return tag;
}

/**
 * 获取Fragment的字符串资源，Fragment未关联Context时使用Application
 */
@NotNull
public static final String getFragmentString(@NotNull Fragment fragment,
                                             @StringRes int id) {
    String m;
    try {
        Context context = fragment.getContext();
        // Uses the fragment's own context while it is attached, otherwise the application context.
        // Any Exception, such as a missing resource id, makes the result "".
        m = (context == null ? AppEnvironment.getContext() : context).getResources().getString(id);
    } catch (Exception e) {
        m = "";
    }
    return m;
}

/**
 * 格式化指定格式日期时间
 */
@SuppressLint("SimpleDateFormat")
@NotNull
public static final String formatIsoDate(@NotNull String isoDate,
                                         @NotNull String outputFormat) {
    // OffsetDateTime is only available from API 26, so older devices use the fixed-length
    // substring parser instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return formatIsoDateApi26(isoDate, outputFormat);
    } else {
        return formatIsoDateLegacy(isoDate, outputFormat);
    }
}

/**
 * 显示对话框，完美解决BadTokenException/IllegalStateException/IllegalArgumentException
 */
public static final void showDialog(@Nullable Dialog dialog) {
    // A null dialog is a no-op. Any Throwable from show() is wrapped in a failure Result that is
    // then discarded, so the caller never sees the error.
    try {
        Result.Companion companion = Result.Companion;
        Unit unit = null;
        if (dialog != null) {
            dialog.show();
            unit = Unit.INSTANCE;
        }
        Result.constructor_impl(unit);
    } catch (Throwable th) {
        Result.Companion companion = Result.Companion;
        Result.constructor_impl(ResultKt.createFailure(th));
    }
}

@RequiresApi(26)
public static final TimeZone parseOffsetTimeZone(String isoDate) {

    // Throws a parse exception on malformed input; nothing here catches it.
    OffsetDateTime offsetDateTime = OffsetDateTime.parse(isoDate);
    ZoneOffset zoneOffset = offsetDateTime.getOffset();
    // The offset's text is appended to "GMT", so an input ending in +08:00 yields "GMT+08:00". A
    // "Z" offset produces "GMTZ", which getTimeZone does not recognise, so it falls back to GMT,
    // the same zone.
    return TimeZone.getTimeZone("GMT" + zoneOffset);
}

/**
 * Fragment对话框，完美解决BadTokenException/IllegalStateException/IllegalArgumentException
 */
public static final void dismissFragmentAllowingStateLoss(@Nullable DialogFragment dialogFragment) {
    try {
        Result.Companion companion = Result.Companion;
        Activity activity = null;
        if (dialogFragment != null) {
            activity = dialogFragment.getActivity();
        }
        Activity hostActivity = activity;
        Unit unit = null;
        // Dismissal happens only when the fragment has a host activity that is neither finishing
        // nor destroyed. A detached fragment (getActivity() null) is silently skipped.
        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            if (dialogFragment != null) {
                // dismissAllowingStateLoss also works after the host has saved its state, where
                // plain dismiss would fail.
                dialogFragment.dismissAllowingStateLoss();
                unit = Unit.INSTANCE;
            }
            Result.constructor_impl(unit);
        }
    } catch (Throwable th) {
        Result.Companion companion = Result.Companion;
        Result.constructor_impl(ResultKt.createFailure(th));
    }
}


/**
     * 格式化毫秒级时间为指定格式
     * @param timestamp 时间戳（毫秒）
     * @param pattern 格式模式
     * @return 格式化后的日期字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static final @NotNull String formatTimestamp(long timestamp, @NotNull String pattern) {
        try {

            // A new formatter is built on each call in the device's default time zone. An invalid
            // pattern throws, which is caught and turned into "".
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // SimpleDateFormat.format(Object) treats a Number as epoch milliseconds.
            return sdf.format(Long.valueOf(timestamp));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
            return "";
        }
    }

    /**
     * 隐藏对话框，完美解决BadTokenException/IllegalStateException/IllegalArgumentException
     * @param dialog 要隐藏的对话框
     */
    public static final void dismissDialog(@Nullable Dialog dialog) {
        try {
            Result.Companion companion = Result.Companion;
            Unit unit = null;
            // Same contract as showDialog: null is ignored and failures from dismiss() are
            // dropped.
            if (dialog != null) {
                dialog.dismiss();
                unit = Unit.INSTANCE;
            }
            Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * 获取Application中的字符串资源，完美解决IllegalStateException/NotFoundException
     * @param resId 资源ID
     * @param arg1 可选的格式化参数
     * @return 字符串资源值
     */
    public static final @NotNull String getStringOrArg(int resId, @Nullable String arg1) {
        String string;
        // A null arg1 selects the plain lookup; otherwise the resource is formatted with that
        // single argument. Either branch returns "" on any Throwable, such as a missing resource
        // id.
        if (arg1 == null) {
            try {
                Result.Companion companion = Result.Companion;
                string = AppEnvironment.getContext().getResources().getString(resId);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                Result.constructor_impl(ResultKt.createFailure(th));
                return "";
            }
        } else {
            try {
                Result.Companion companion = Result.Companion;
                string = AppEnvironment.getContext().getResources().getString(resId, arg1);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                Result.constructor_impl(ResultKt.createFailure(th));
                return "";
            }
        }
        return string;
    }

    /**
     * 格式化ISO日期
     * @param isoDate ISO格式的日期字符串
     * @param outputFormat 输出格式
     * @return 格式化后的日期字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static final @NotNull String formatIsoDateOrLegacy(@NotNull String isoDate, @NotNull String outputFormat) {
        // Performs the same API-level dispatch as formatIsoDate.
        if (Build.VERSION.SDK_INT >= 26) {
            return formatIsoDateApi26(isoDate, outputFormat);
        }
        return formatIsoDateLegacy(isoDate, outputFormat);
    }

    /**
     * 隐藏Fragment，完美解决BadTokenException/IllegalStateException/IllegalArgumentException
     * @param dialogFragment 要隐藏的Fragment
     */
    public static final void dismissFragment(@Nullable DialogFragment dialogFragment) {
        try {
            Result.Companion companion = Result.Companion;
            Activity activity = null;
            if (dialogFragment != null) {
                activity = dialogFragment.getActivity();
            }
            Activity hostActivity = activity;
            Unit unit = null;
            // Same host-activity guard as dismissFragmentAllowingStateLoss. Any exception from
            // plain dismiss(), for example after the host saved its state, is caught and dropped.
            if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                    unit = Unit.INSTANCE;
                }
                Result.constructor_impl(unit);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

/**
 * API 26以下：从字符串末尾6位截取时区偏移
 */
public static final TimeZone parseLegacyTimeZone(String isoDate) {
    // 25 is the length of a second-precision date-time with a ±hh:mm offset: 10 date characters,
    // the 'T', 8 time characters and 6 offset characters. Inputs ending in "Z" or carrying
    // fractional seconds fail this check and get the device's default zone.
    if (isoDate.length() != 25) {
        return TimeZone.getDefault();
    }
    try {
        // The last six characters are the offset, such as "+08:00", which becomes "GMT+08:00".
        String substring = isoDate.substring(isoDate.length() - 6, isoDate.length());
        return TimeZone.getTimeZone("GMT" + substring);
    } catch (Exception e) {
        return TimeZone.getDefault();
    }
}

@NotNull
public static final TimeZone parseTimeZone(@NotNull String isoDate) {
    // Below API 26 a malformed input yields the default zone, whereas on API 26 and up the parse
    // exception propagates to the caller.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return parseOffsetTimeZone(isoDate);
    } else {
        return parseLegacyTimeZone(isoDate);
    }
}

/**
 * Fragment显示对话框，完美解决BadTokenException/IllegalStateException/IllegalArgumentException
 */
public static final void showFragment(@Nullable DialogFragment dialogFragment,
                                      @NotNull FragmentManager fragmentManager,
                                      @NotNull String tag) {
    try {
        Result.Companion companion = Result.Companion;
        Unit unit = null;
        if (dialogFragment != null) {
            // DialogFragment.show commits a fragment transaction. Exceptions it throws, such as
            // when state is already saved or the fragment is already added, are caught and
            // dropped.
            dialogFragment.show(fragmentManager, tag);
            unit = Unit.INSTANCE;
        }
        Result.constructor_impl(unit);
    } catch (Throwable th) {
        Result.Companion companion = Result.Companion;
        Result.constructor_impl(ResultKt.createFailure(th));
    }
}

/**
 * 检查当前线程是否是主线程
 */
public static final boolean isMainThread() {
    return Looper.getMainLooper().isCurrentThread();
}

/**
 * 检查Fragment对应的Activity是否正常
 */
public static final boolean isFragmentActivityAlive(@NotNull Fragment fragment) {
    // A fragment that is not attached to an activity counts as not alive.
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) {
        return false;
    }
    return isActivityAlive(activity);
}


/**
 * API 26以下：从字符串末尾6位截取时区偏移后格式化，长度不为25时返回空字符串
 */
public static final String formatIsoDateLegacy(String isoDate, String outputFormat) {

    try {
        // The same 25-character rule as parseLegacyTimeZone applies, but here any other length
        // returns "" rather than falling back to a default.
        if (isoDate.length() != 25) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        String timezoneStr = isoDate.substring(isoDate.length() - 6, isoDate.length());

        // The parsed Date is an absolute instant; the offset only determines which instant it is.
        Date isoParse = sdf.parse(isoDate);
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + timezoneStr);
        SimpleDateFormat outputSdf = new SimpleDateFormat(outputFormat);
        // Formatting in the input's own offset keeps the wall-clock fields unchanged. For example,
        // "…T10:00:00+08:00" with "HH:mm" gives "10:00" whatever the device zone is.
        outputSdf.setTimeZone(timeZone);
        String formattedDate = outputSdf.format(isoParse);
        return formattedDate;
    } catch (Exception e) {
        return "";
    }
}

/**
 * 获取Fragment的带参数字符串资源，Fragment未关联Context时使用Application
 */
@NotNull
public static final String getFragmentStringWithArgs(@NotNull Fragment fragment,
                                                     @StringRes int id,
                                                     @NotNull Object... args) {
    String m;
    try {
        Context context = fragment.getContext();
        // The varargs array is copied before being passed as the format arguments. If the lookup
        // or the formatting fails, the result is "".
        m = (context == null ? AppEnvironment.getContext() : context).getResources().getString(id, Arrays.copyOf(args, args.length));
    } catch (Exception e) {
        m = "";
    }
    return m;
}

@RequiresApi(26)
@NotNull
public static final String formatIsoDateApi26(@NotNull String isoDate,
                                              @NotNull String outputFormat) {
    // Malformed input returns "", as on the legacy path.
    try {
        // Unlike the legacy path there is no length check, so fractional seconds and a "Z" offset
        // are accepted.
        OffsetDateTime isoOffset = OffsetDateTime.parse(isoDate);
        ZoneOffset zoneOffset = isoOffset.getOffset();
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + zoneOffset);

        Date isoParse = Date.from(isoOffset.toInstant());
        SimpleDateFormat outputSdf = new SimpleDateFormat(outputFormat);
        // The formatter uses the input's own offset, so the output shows the input's local time
        // rather than the device's.
        outputSdf.setTimeZone(timeZone);
        String formattedDate = outputSdf.format(isoParse);
        return formattedDate;
    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}

/**
 * 检查Activity是否可用
 */
public static final boolean isActivityAlive(@Nullable Activity activity) {
    if (activity == null) {
        return false;
    }
    // Returns true only for a non-null activity that is neither finishing nor destroyed.
    return (activity.isFinishing() || activity.isDestroyed()) ? false : true;
}


/**
 * 默认的格式化一天时间
 */
public static String formatIsoDateDefault(String isoDate, String outputFormat, int i, Object obj) {
    // Bit 0 of the mask replaces outputFormat with the default pattern. The obj argument is never
    // read.
    if ((i & 1) != 0) {
        outputFormat = "yyyy-MM-dd HH:mm:ss.SSS z EEEE";
    }
    return formatIsoDate(isoDate, outputFormat);
}

/**
 * 默认的格式化一天时间
 */
public static String formatIsoDateOrLegacyDefault(String isoDate, String outputFormat, int i, Object obj) {
    // This method checks bit value 2, not 1, so a mask of 1 keeps the caller's outputFormat.
    if ((i & 2) != 0) {
        outputFormat = "yyyy-MM-dd HH:mm:ss.SSS z EEEE";
    }
    return formatIsoDateOrLegacy(isoDate, outputFormat);
}

/**
 * 防重复点击获取上次点击时间的扩展属性
 */
public static final <T extends View> long getLastClickTime(@NotNull T t) {
    Object tag = t.getTag(R.id.view_last_click_time);
    Long l = tag instanceof Long ? (Long) tag : null;
    // An unset or non-Long tag reads as 0, so the first click on a view always passes the debounce
    // check.
    return l != null ? l.longValue() : 0L;
}

/**
 * 防重复点击设置上次点击时间的扩展属性
 */
public static final <T extends View> void setLastClickTime(@NotNull T t, long time) {
    // The time is stored on the view itself, so every listener on that view shares one timestamp.
    t.setTag(R.id.view_last_click_time, Long.valueOf(time));
}

/**
 * 防重复点击事件扩展函数，带延迟参数
 */
public static final <T extends View> void setOnSingleClickListener(@NotNull T t,
                                                                   long delay,
                                                                   @NotNull Function1<? super T, Unit> invoke) {
    // setOnClickListener replaces any click listener already on the view.
    t.setOnClickListener(new SingleClickListener(t, delay, invoke));
}

/**
 * 防重复点击事件扩展函数，使用默认延迟时间
 */
public static void setOnSingleClickListenerDefault(final View view,
                                                   long delay,
                                                   final Function1
                                                           invoke, int i, Object obj) {
    if ((i & 1) != 0) {
        // The default debounce window is 800 ms when bit 0 of the mask is set.
        delay = 800;
    }
    view.setOnClickListener(new SingleClickListener(view, delay, invoke));
}

public static String formatTimestampDefault(long timestamp, String pattern, int i, Object obj) {
    // Bit 0 of the mask selects the default pattern; obj is not read.
    if ((i & 1) != 0) {
        pattern = "yyyy-MM-dd HH:mm:ss.SSS z EEEE";
    }
    return formatTimestamp(timestamp, pattern);
}

public static String getStringOrArgDefault(int resId, String arg1, int mask, Object obj) {
    // Bit 0 of the mask discards arg1, which forces the plain, unformatted lookup.
    return getStringOrArg(resId, (mask & 1) != 0 ? null : arg1);
}





public static void logDebugDefault(Function0 tag, final Function0
        message, int i, Object obj) {
    tag = (i & 1) != 0 ? LogDTag.INSTANCE : tag;
}



public static void logErrorDefault(Function0 tag, final Function0
        message, int i, Object obj) {
    tag = (i & 1) != 0 ? LogETag.INSTANCE : tag;
}

public static void logWarnDefault(Function0 tag, final Function0
        message, int i, Object obj) {
    tag = (i & 1) != 0 ? LogWTag.INSTANCE : tag;
}

public static void logErrorTraceDefault(Function0 tag, final Function0
        message, int i, Object obj) {
    tag = (i & 1) != 0 ? LogETTag.INSTANCE : tag;
}

public static void logInfoDefault(Function0 tag, final Function0
        message, int i, Object obj) {
    tag = (i & 1) != 0 ? LogITag.INSTANCE : tag;
}

/**
 * 日志扩展，空实现
 */
public static final void logInfo
        (@NotNull final Function0<String>
                 tag, @NotNull final Function0<String> message) {
}




/**
 * 保留首字母，其余字母转成小写；字符串为空时原样返回
 */
@NotNull
public static final String capitalizeFirst(@NotNull String s) {
    try {

        // On an empty string substring(0, 1) throws; the catch returns the input unchanged.
        String first = s.substring(0, 1);

        StringBuilder sb = new StringBuilder();
        sb.append(first);
        String rest = s.substring(1);
        // Only the tail is lowercased and the first character is kept as given, so "NEW YORK"
        // becomes "New york" and "hELLO" becomes "hello". The default locale governs case mapping,
        // so in a Turkish locale "I" lowercases to a dotless i.
        sb.append(rest.toLowerCase(Locale.getDefault()));
        return sb.toString();
    } catch (Exception e) {
        return s;
    }
}

/**
 * 注册返回键回调，随Activity生命周期自动移除
 */
public static final void addBackPressedCallback(@NotNull AppCompatActivity appCompatActivity, @Nullable Function0<Unit> block) {
    // The callback is created enabled, so it intercepts every back press while registered, even
    // when block is null, in which case the press does nothing.
    final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Function0<Unit> action = block;
            if (action != null) {
                action.invoke();
                Unit unit = Unit.INSTANCE;
            }
        }
    };
    // Passing the activity as the LifecycleOwner removes the callback when the activity is
    // destroyed. Callbacks added later take precedence over this one.
    appCompatActivity.getOnBackPressedDispatcher().addCallback(appCompatActivity, callback);
}

/**
 * 同时判空的处理方式，完美解决NullPointerException异常，避免应用崩溃
 */
public static final <T, R, Q> void invokeIfAllNonNull3(@Nullable T t, @Nullable R r, @Nullable Q q, @NotNull Function3<? super T, ? super R, ? super Q, Unit> block) {
    if (t == null || r == null || q == null) {
        return;
    }
    block.invoke(t, r, q);
}

/**
 * 同时判空的处理方式，完美解决NullPointerException异常，避免应用崩溃
 */
public static final <T, R> void invokeIfAllNonNull2(@Nullable T t, @Nullable R r, @NotNull Function2<? super T, ? super R, Unit> block) {
    if (t == null || r == null) {
        return;
    }
    block.invoke(t, r);
}

/**
 * 日志扩展，空实现
 */
public static final void logDebug(@NotNull final Function0<String> tag, @NotNull final Function0<String> message) {
}

/**
 * 日志扩展，空实现
 */
public static final void logWarn
        (@NotNull final Function0<String>
                 tag, @NotNull final Function0<String> message) {

}

/**
 * 日志扩展，空实现
 */
public static final void logError
        (@NotNull final Function0<String>
                 tag, @NotNull final Function0<String> message) {

}

/**
 * 日志扩展，空实现
 */
public static final void logErrorTrace
        (@NotNull final Function0<String>
                 tag, @NotNull final Function0<String> message) {

}

    /**
     * 滚动到底部；子View尚未完成布局时，在布局完成后再滚动
     */
    public static final void scrollToBottom(@NotNull final ScrollView scrollView) {

    try {
        // Only the first child is measured; with no child there is nothing to scroll.
        final View child = scrollView.getChildAt(0);
        if (child == null) {
            return;
        }

        // Sizes are only trustworthy after a completed layout with no pending request; otherwise
        // the scroll waits for the next layout pass.
        if (ViewCompat.isLaidOut(child) && !child.isLayoutRequested()) {
            if (child.getHeight() > 0 && scrollView.getHeight() > 0 && child.getHeight() > scrollView.getHeight()) {
                // The scroll offset is the content height minus the viewport height. For example,
                // a 2000 px child in an 800 px view scrolls to y = 1200. Content that already fits
                // does not scroll.
                scrollView.scrollTo(0, child.getHeight() - scrollView.getHeight());
            }
        } else {
            child.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // The listener removes itself first so that it runs once, not on every later
                    // layout.
                    view.removeOnLayoutChangeListener(this);

                    if (child.getHeight() > 0 && scrollView.getHeight() > 0 && child.getHeight() > scrollView.getHeight()) {
                        scrollView.scrollTo(0, child.getHeight() - scrollView.getHeight());
                    }
                }
            });
        }
        Unit unit = Unit.INSTANCE;
        // As with the dialog helpers, any failure here is wrapped in a Result that is discarded.
        Result.constructor_impl(unit);
    } catch (Throwable th) {
        Result.Companion companion = Result.Companion;
        Result.constructor_impl(ResultKt.createFailure(th));
    }
    }
}
