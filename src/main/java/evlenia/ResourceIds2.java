/*
 * Collects the drawable, view, layout and string ids that the weather screens, widget and dialogs
 * use, split into nested holders by kind of resource. Each field copies one R constant, so
 * renaming a resource means renaming its R reference here too. Holders with near-identical names
 * (DrawableIds and drawables, StringIds, string and strings) are separate classes with different
 * contents.
 */
package evlenia;

import com.peltalio.browser.R;

/**
 * Resource ids under the names the weather code reads them by; each one stands for the app's
 * resource of the same name in snake case.
 */
public final class ResourceIds2 {
    /**
     * Drawables with short names kept exactly as they stand, plus a numbered set level1 through
     * level4 and a separate levelDefault entry.
     */
    public static final class DrawableIds {
        public static final int bebeu = R.drawable.bebeu;
        public static final int bstwsb = R.drawable.bstwsb;
        public static final int level1 = R.drawable.level1;
        public static final int level2 = R.drawable.level2;
        public static final int level3 = R.drawable.level3;
        public static final int level4 = R.drawable.level4;
        public static final int levelDefault = R.drawable.level_default;
        public static final int rrsw = R.drawable.rrsw;
        public static final int rsusotwbs = R.drawable.rsusotwbs;
        public static final int rtuoe = R.drawable.rtuoe;
        public static final int srore = R.drawable.srore;
    }

    /**
     * View ids for the widget root, its content, and the city, date, temperature and weather
     * views.
     */
    public static final class Ids {
        public static final int cityName = R.id.city_name;
        public static final int dateText = R.id.date_text;
        public static final int temperatureLabel = R.id.temperature_label;
        public static final int temperatureText = R.id.temperature_text;
        public static final int weatherContent = R.id.weather_content;
        public static final int weatherIcon = R.id.weather_icon;
        public static final int weatherText = R.id.weather_text;
        public static final int widgetRoot = R.id.widget_root;
    }

    /**
     * Six item view ids, declared alphabetically rather than in ordinal order, so code that walks
     * first to sixth must list them in that order itself.
     */
    public static final class ItemIds {
        public static final int fifthItem = R.id.fifth_item;
        public static final int firstItem = R.id.first_item;
        public static final int fourthItem = R.id.fourth_item;
        public static final int secondItem = R.id.second_item;
        public static final int sixthItem = R.id.sixth_item;
        public static final int thirdItem = R.id.third_item;
    }

    /**
     * Layout resources with mixed naming: most fields are camelCase, while page_item and
     * weather_layout keep snake_case, and callers must use each name exactly.
     */
    public static final class LayoutIds {
        public static final int dialogLayout = R.layout.dialog_layout;
        public static final int hourlyForecast = R.layout.hourly_forecast;
        public static final int mainWeatherWidget = R.layout.main_weather_widget;
        public static final int page_item = R.layout.page_item;
        public static final int tabPager = R.layout.tab_pager;
        public static final int weather_layout = R.layout.weather_layout;
    }

    /**
     * String resources whose field names are exactly their short resource names.
     */
    public static final class StringIds {
        public static final int bbtb = R.string.bbtb;
        public static final int broorr = R.string.broorr;
        public static final int oru = R.string.oru;
        public static final int otsso = R.string.otsso;
        public static final int rbrbwobrr = R.string.rbrbwobrr;
        public static final int rurrooe = R.string.rurrooe;
        public static final int trooburuu = R.string.trooburuu;
    }

    /**
     * View ids for a dialog's title, message, and positive and negative views.
     */
    public static final class TextIds {
        public static final int messageId = R.id.message_id;
        public static final int negativeId = R.id.negative_id;
        public static final int positiveId = R.id.positive_id;
        public static final int titleId = R.id.title_id;
    }

    /**
     * content_layout here is the same R.id.content_layout that Res.Ids.contentLayout holds, so
     * both names resolve to one id.
     */
    public static final class ViewIds {
        public static final int content_layout = R.id.content_layout;
        public static final int header_view = R.id.header_view;
        public static final int included_layout = R.id.included_layout;
        public static final int recycler_view = R.id.recycler_view;
        public static final int weather_view = R.id.weather_view;
    }

    /**
     * Weather detail icons, separate from DrawableIds. Most have a matching label in strings
     * (feelIcon with feelLabel, uvIcon with uvLabel), but realFeelIcon and windArrowIcon have no
     * label, and windSpeedLabel has no icon.
     */
    public static final class drawables {
        public static final int feelIcon = R.drawable.feel_icon;
        public static final int humidityIcon = R.drawable.humidity_icon;
        public static final int pollenIcon = R.drawable.pollen_icon;
        public static final int precipIcon = R.drawable.precip_icon;
        public static final int rainIcon = R.drawable.rain_icon;
        public static final int realFeelIcon = R.drawable.real_feel_icon;
        public static final int sunIcon = R.drawable.sun_icon;
        public static final int uvIcon = R.drawable.uv_icon;
        public static final int windArrowIcon = R.drawable.wind_arrow_icon;
        public static final int windIcon = R.drawable.wind_icon;
    }

    /**
     * Most fields keep the snake_case resource name, while contentId, pagerId and tabsId are
     * camelCase forms of content_id, pager_id and tabs_id.
     */
    public static final class id {
        public static final int badge_image = R.id.badge_image;
        public static final int chevron_image = R.id.chevron_image;
        public static final int contentId = R.id.content_id;
        public static final int count_text = R.id.count_text;
        public static final int desc_text = R.id.desc_text;
        public static final int icon = R.id.icon;
        public static final int pagerId = R.id.pager_id;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int tabsId = R.id.tabs_id;
        public static final int time_text = R.id.time_text;
        public static final int title_text = R.id.title_text;
    }

    /**
     * Advice texts in pairs, a caution and a normal text for each of five topics: comfort, dry
     * air, fog, outdoor and visibility.
     */
    public static final class string {
        public static final int comfort_advice_caution = R.string.comfort_advice_caution;
        public static final int comfort_advice_normal = R.string.comfort_advice_normal;
        public static final int dry_air_advice_caution = R.string.dry_air_advice_caution;
        public static final int dry_air_advice_normal = R.string.dry_air_advice_normal;
        public static final int fog_advice_caution = R.string.fog_advice_caution;
        public static final int fog_advice_normal = R.string.fog_advice_normal;
        public static final int outdoor_advice_caution = R.string.outdoor_advice_caution;
        public static final int outdoor_advice_normal = R.string.outdoor_advice_normal;
        public static final int visibility_advice_caution = R.string.visibility_advice_caution;
        public static final int visibility_advice_normal = R.string.visibility_advice_normal;
    }

    /**
     * Labels for the weather detail rows, paired with the icons in drawables.
     */
    public static final class strings {
        public static final int feelLabel = R.string.feel_label;
        public static final int humidityLabel = R.string.humidity_label;
        public static final int pollenLabel = R.string.pollen_label;
        public static final int precipLabel = R.string.precip_label;
        public static final int rainLabel = R.string.rain_label;
        public static final int sunLabel = R.string.sun_label;
        public static final int uvLabel = R.string.uv_label;
        public static final int windLabel = R.string.wind_label;
        public static final int windSpeedLabel = R.string.wind_speed_label;
    }
}
