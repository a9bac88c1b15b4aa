/*
 * Tracks a display level and a last-shown time for eight notification kinds (weather, news, clean,
 * process, battery, custom, quiz and media), with every level change passed to Prefs. Levels start
 * from the field defaults, can be loaded from Prefs by initDataBySp, or can be overwritten from a
 * cloud list by initDataByCloud, which matches each LevelBean's type against the TYPE_ constants
 * and then reloads the last-shown times from Prefs. Each setter and each reduce method hands the
 * new level to Prefs.putValue straight away. The nested LevelBean is the Gson-mapped cloud entry
 * and sorts higher levels first.
 */
package com.manage.file.db.bean;

import evlenia.AppEnvironment;

import evlenia.AppConfig;
import com.google.gson.annotations.SerializedName;
import evlenia.Prefs;
import evlenia.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class NotifyTypeBean implements Serializable {

    /**
     * Keys compared with LevelBean.type in initDataByCloud; DEFUALT is not one of the keys checked
     * there.
     */
    public static final String TYPE_WEATHER              = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TYPE_NEWS                 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TYPE_CLEAN                = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TYPE_PROCESS              = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TYPE_BATTERY              = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TYPE_CUSTOM               = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TYPE_QUIZ                 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TYPE_MEDIA                = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String DEFUALT                   = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Kept exactly as passed to initDataByCloud and handed back by getData; the per-type level
     * fields below are what the rest of this class reads.
     */
    @SerializedName("data")
    private List<LevelBean> data;// 从云端拿到的数据

    /**
     * These defaults match the fallback values that initDataBySp passes to Prefs.getValue, so an
     * object that was never loaded holds the same levels as a read that uses the fallbacks.
     */
    private int weatherLevel =4; // 天气 默认数值
    private int newsLevel    = 9; // 新闻 默认数值
    private int cleanLevel   = 10; // 清理 默认数值
    private int processLevel = 7; // 加速 默认数值
    private int batteryLevel = 5; // 省电 默认数值
    private int customLevel = 3; // 定制
    private int quizLevel = 6; // 测试
    private int mediaLevel = 11;// 多媒体

    /**
     * Epoch milliseconds, stamped from System.currentTimeMillis by the reduce methods and reloaded
     * from Prefs by initLastShowTime; they start at 0.
     */
    public long weatherLastShowTime = 0l; // 上次展示时间
    public long newsLastShowTime = 0l; // 上次展示时间
    public long cleanLastShowTime = 0l; // 上次展示时间
    public long processLastShowTime = 0l; // 上次展示时间
    public long batteryLastShowTime = 0l; // 上次展示时间
    public long customLastShowTimel = 0l; // 上次展示时间
    public long quizLastShowTime = 0l; // 上次展示时间
    public long mediaLastShowTime = 0l; // 上次展示时间

    /**
     * Replaces the stored list and copies each recognised entry's level into its field through the
     * matching setter, so cloud levels also reach Prefs. Entries whose type matches no constant
     * are skipped, and a null list changes no level. If one type appears twice, the later entry
     * wins: weather entries with levels 3 then 8 leave weatherLevel at 8.
     */
    public void initDataByCloud(List<LevelBean> data) {
        this.data = data;

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                LevelBean temp = data.get(i);

                String type = temp.type;
                // The chain stops at the first match, so the order of these checks decides which
                // field an entry sets; equals is called on the entry's type, so every entry must
                // have a non-null type.
                if (type.equals(TYPE_WEATHER)) {
                    setWeatherLevel(temp.getLevel());
                } else if (type.equals(TYPE_MEDIA)) {
                    setMediaLevel(temp.getLevel());
                } else if (type.equals(TYPE_NEWS)) {
                    setNewsLevel(temp.getLevel());
                } else if (type.equals(TYPE_CLEAN)) {
                    setCleanLevel(temp.getLevel());
                } else if (type.equals(TYPE_PROCESS)) {
                    setProcessLevel(temp.getLevel());
                } else if (type.equals(TYPE_BATTERY)) {
                    setBatteryLevel(temp.getLevel());
                } else if (type.equals(TYPE_CUSTOM)) {
                    setCustomLevel(temp.getLevel());
                } else if (type.equals(TYPE_QUIZ)) {
                    setQuizLevel(temp.getLevel());
                }
            }
        }

        // Runs whether or not data was null, so the show times are refreshed on every cloud
        // update.
        initLastShowTime();
    }

    /**
     * @Description: 初始化本地数据到内存
     */
    public void initDataBySp() {
        // Each read falls back to the same default as the field initialiser. The cast to Integer
        // means a stored value of another type throws; the catch below then leaves that level and
        // every level read after it (in the order media, weather, news, clean, process, battery,
        // custom, quiz) at its current value.
        try {
            mediaLevel = (Integer) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 11);
            weatherLevel = (Integer) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            newsLevel = (Integer) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            cleanLevel = (Integer) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            processLevel = (Integer) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            batteryLevel = (Integer) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            customLevel = (Integer) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            quizLevel = (Integer) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 6);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads all eight show times from Prefs, each falling back to AppConfig.DEFAULT_TIME. As
     * with the levels, a failed cast to Long ends the remaining reads, which keep their current
     * values.
     */
    public void initLastShowTime() {
        try {
            weatherLastShowTime = (Long) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            mediaLastShowTime = (Long) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            newsLastShowTime = (Long) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            cleanLastShowTime = (Long) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            processLastShowTime = (Long) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            batteryLastShowTime = (Long) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            customLastShowTimel = (Long) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
            quizLastShowTime = (Long) Prefs.getValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.DEFAULT_TIME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stamps the battery show time with the current clock, lowers the level by one and passes only
     * the new level to Prefs: a level of 5 becomes 4 and 4 is stored. The show time is not given
     * to Prefs here.
     */
    public void reduceBatteryLevel() {
        batteryLastShowTime = System.currentTimeMillis();
        batteryLevel--;
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), batteryLevel);
    }

    /**
     * Same steps as reduceBatteryLevel for the clean level: decrement, stamp cleanLastShowTime,
     * store the level.
     */
    public void reduceCleanLevel() {
        cleanLevel--;
        cleanLastShowTime = System.currentTimeMillis();
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), cleanLevel);
    }

    /**
     * Same steps for the custom level; its time goes into customLastShowTimel.
     */
    public void reduceCustomLevel() {
        customLevel--;
        customLastShowTimel = System.currentTimeMillis();
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), customLevel);
    }

    /**
     * Same steps for the media level and mediaLastShowTime.
     */
    public void reduceMediaLevel() {
        mediaLevel--;
        mediaLastShowTime = System.currentTimeMillis();
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), mediaLevel);
    }

    /**
     * Same steps for the news level and newsLastShowTime.
     */
    public void reduceNewsLevel() {
        newsLevel--;
        newsLastShowTime = System.currentTimeMillis();
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), newsLevel);
    }

    /**
     * Same steps for the process level and processLastShowTime.
     */
    public void reduceProcessLevel() {
        processLevel--;
        processLastShowTime = System.currentTimeMillis();
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), processLevel);
    }

    /**
     * Same steps for the quiz level and quizLastShowTime.
     */
    public void reduceQuizLevel() {
        quizLevel--;
        quizLastShowTime = System.currentTimeMillis();
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), quizLevel);
    }

    /**
     * Same steps for the weather level and weatherLastShowTime.
     */
    public void reduceWeatherLevel() {
        weatherLevel--;
        weatherLastShowTime = System.currentTimeMillis();
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), weatherLevel);
    }

    /**
     * Sets the level in memory and passes it to Prefs; initDataByCloud goes through these setters,
     * so cloud levels are both kept in memory and stored.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), batteryLevel);
    }

    public void setCleanLevel(int cleanLevel) {
        this.cleanLevel = cleanLevel;
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), cleanLevel);
    }

    public void setCustomLevel(int customLevel) {
        this.customLevel = customLevel;
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), customLevel);
    }

    public void setMediaLevel(int mediaLevel) {
        this.mediaLevel = mediaLevel;
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), mediaLevel);
    }

    public void setNewsLevel(int newsLevel) {
        this.newsLevel = newsLevel;
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), newsLevel);
    }

    public void setProcessLevel(int processLevel) {
        this.processLevel = processLevel;
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), processLevel);
    }

    public void setQuizLevel(int quizLevel) {
        this.quizLevel = quizLevel;
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), quizLevel);
    }

    /**
     * Stores first and assigns second, the reverse of the other setters; both steps always run.
     */
    public void setWeatherLevel(int weatherLevel) {
        Prefs.putValue(AppEnvironment.application, StringDecoder.decode(new byte[]{}, new byte[]{}), weatherLevel);
        this.weatherLevel = weatherLevel;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getCleanLevel() {
        return cleanLevel;
    }

    public int getCustomLevel() {
        return customLevel;
    }

    /**
     * Returns the list from the last initDataByCloud call, or null if that method was never called
     * or was given null.
     */
    public List<LevelBean> getData() {
        return data;
    }

    public int getMediaLevel() {
        return mediaLevel;
    }

    public int getNewsLevel() {
        return newsLevel;
    }

    public int getProcessLevel() {
        return processLevel;
    }

    public int getQuizLevel() {
        return quizLevel;
    }

    public int getWeatherLevel() {
        return weatherLevel;
    }

    /**
     * One cloud entry, filled by Gson from the type, level and lastTime keys; the outer class
     * reads type and level from it.
     */
    public static class LevelBean implements Comparable<LevelBean> {

        @SerializedName("type")
        private String type;

        @SerializedName("level")
        private int level;

        @SerializedName("lastTime")
        private long lastTime;

        /**
         * No-argument constructor that Gson can use to create an instance before filling its
         * fields.
         */
        public LevelBean() {
        }

        /**
         * lastTime stays 0 with this constructor.
         */
        public LevelBean(String type, int level) {
            this.type = type;
            this.level = level;
        }

        @Override
        public int compareTo(LevelBean other) {
            // Higher level sorts first: with this at 8 and other at 3 the result is 3 - 8 = -5,
            // which puts this ahead. On equal levels the entry with the earlier lastTime comes
            // first, e.g. this at 100 and other at 200 gives -1.
            if (other.getLevel() - getLevel() == 0) {
                if (other.getLastTime() - getLastTime() > 0)
                    return -1;
                return 1;
            } else {
                return other.getLevel() - getLevel();
            }
        }

        public LevelBean(String type, int level, long lastTime) {
            this.type = type;
            this.level = level;
            this.lastTime = lastTime;
        }

        public long getLastTime() {
            return lastTime;
        }

        public int getLevel() {
            return level;
        }

        public String getType() {
            return type;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Joins decoded text pieces with the type, level and lastTime values and closes with a
            // brace.
            return StringDecoder.decode(new byte[]{},new byte[]{}) + type + "'" + StringDecoder.decode(new byte[]{},new byte[]{}) + level + StringDecoder.decode(new byte[]{},new byte[]{}) + lastTime + '}';
        }

    }

}
