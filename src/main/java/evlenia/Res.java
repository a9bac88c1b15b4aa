/*
 * Holds the layout, view, drawable, string and theme-attribute ids the prompt screens use, grouped
 * into nested holders so callers read them by these names. Each field only copies the R value it
 * is assigned, and nothing here is computed.
 */
package evlenia;

import com.peltalio.browser.R;

/**
 * Resource ids of the app's prompt screens, under the names their screens read.
 */
public final class Res {
    /** Theme attributes of IndicatorBehavior's transition: enter and exit duration, easing. */
    public static final class AttrIds {
        /**
         * These three hold motion theme attributes, two short durations and a linear easing,
         * whatever their names suggest, so resolve them through the theme as attributes.
         */
        public static final int ACTIVE_COLOR = R.attr.motionDurationShort2;
        public static final int INACTIVE_COLOR = R.attr.motionDurationShort1;
        public static final int TRACK_COLOR = R.attr.motionEasingLinear;
    }

    public static final class AppIds {
        public static final int interstitialLayout = R.layout.activity_interstitial;
    }

    /**
     * View ids looked up inside the prompt layouts.
     */
    public static final class Ids {
        public static final int statusBarView = R.id.status_bar_view;
        public static final int backButton = R.id.back_button;
        public static final int contentLayout = R.id.content_layout;
        public static final int iconView = R.id.icon_view;
        public static final int closeView = R.id.close_view;
        public static final int messageView = R.id.message_view;
        public static final int titleView = R.id.title_view;
    }

    /**
     * There is one icon for each of the three prompt kinds (running apps, trash and battery), and
     * each kind has a title and message in Strings below.
     */
    public static final class SecondaryResourceIds {
        public static final int runningAppsIcon = R.drawable.ic_running_apps;
        public static final int trashIcon = R.drawable.ic_trash;
        public static final int batteryIcon = R.drawable.ic_battery;
    }

    public static final class Strings {
        public static final int runningAppsMessage = R.string.running_apps_message;
        public static final int runningAppsTitle = R.string.running_apps_title;
        public static final int trashMessage = R.string.trash_message;
        public static final int trashTitle = R.string.trash_title;
        public static final int batteryMessage = R.string.battery_message;
        public static final int batteryTitle = R.string.battery_title;
    }
}
