package evlenia;

import androidx.annotation.VisibleForTesting;

import java.util.Locale;

/**
 * Logging facade supporting log levels and formatted logging; messages are only passed on while enabled.
 */
public class AppLogger {

    public static volatile AppLogger instance;
    public final LogPrinter logger;
    public boolean enabled=false;

    @VisibleForTesting
    public AppLogger(LogPrinter logger) {
        if (null == logger) {
            logger = LogPrinter.createDefault();
        }
        this.logger = logger;
    }

    /**
     * Get the global singleton instance
     */
    public static AppLogger getInstance() {
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    instance = new AppLogger();
                }
            }
        }
        return instance;
    }

    // ======================== Log Level Convenience Methods ========================

    /**
     * Verbose level log
     */
    public void logVerbose(String message) {
        if(!enabled)return;
        logger.verbose(message);
    }


    /**
     * Debug level log
     */
    public void logDebug(String message) {
        if(!enabled)return;
        logger.debug(message);
    }


    /**
     * Debug level log (formatted)
     */
    public void logWarnFormatted(String format, Object... args) {
        if(!enabled)return;
        logger.debug(String.format(Locale.ENGLISH, format, args));
    }


    /**
     * Error level log
     */
    public void logError(String message) {
        if(!enabled)return;
        logger.error(message);
    }

    /**
     * Info level log (formatted)
     */
    public void logDebugFormatted(String format, Object... args) {
        if(!enabled)return;
        logger.info(String.format(Locale.ENGLISH, format, args));
    }
    /**
     * Info level log
     */
    public void logInfo(String message) {
        if(!enabled)return;
        logger.info(message);
    }

    /**
     * Error level log (formatted)
     */
    public void logErrorFormatted(String format, Object... args) {
        if(!enabled)return;
        logger.error(String.format(Locale.ENGLISH, format, args));
    }

    /**
     * Warn level log
     */
    public void logWarn(String message) {
        if(!enabled)return;
        logger.warn(message);
    }

    /**
     * Verbose level log (formatted)
     */
    public void logVerboseFormatted(String format, Object... args) {
        if(!enabled)return;
        logger.verbose(String.format(Locale.ENGLISH, format, args));
    }

    /**
     * Warn level log (formatted)
     */
    public void logInfoFormatted(String format, Object... args) {
        if(!enabled)return;
        logger.warn(String.format(Locale.ENGLISH, format, args));
    }

    public AppLogger() {
        this(null);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
