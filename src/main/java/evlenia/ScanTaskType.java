/*
 * Fixed clean tasks held as singletons. Each subclass passes an empty label, its task id and the
 * scan category to the shared constructor. Its readResolve returns the single INSTANCE, so a task
 * that goes through Java serialization comes back as that same object and tasks can still be
 * compared by identity.
 */
package evlenia;

import java.io.Serializable;

/**
 * A clean task of TurboCleanActivity: deep clean 30, fast 31, junk 32, video 33, photo 34, and the per-app
 * ones (SocialApp: 26 to 29). The task id is the type TaskDetailActivity shows; the platform is the
 * engine category it scans.
 */
public abstract class ScanTaskType implements Serializable {
    /**
     * Empty for each of these subclasses, since each passes the empty string.
     */
    public final String label;
    public final int taskId;
    public final ScanCategory platform;

    /**
     * The marker argument is not used; each subclass passes null.
     */
    public ScanTaskType(String label, int taskId, ScanCategory platform, DefaultConstructorMarker marker) {
        this.label = label;
        this.taskId = taskId;
        this.platform = platform;
    }

    public final String getLabel() {
        return label;
    }

    public final int getTaskId() {
        return taskId;
    }

    public final ScanCategory getPlatform() {
        return platform;
    }

    public static final class DeepCleanScanTask extends ScanTaskType {
        public static final DeepCleanScanTask INSTANCE = new DeepCleanScanTask();

        public DeepCleanScanTask() {
            super("", 30, ScanCategory.DEEP_CLEAN, null);
        }

        /**
         * Java serialization calls this after reading an object, and returning INSTANCE drops the
         * newly read copy so only one object per task exists.
         */
        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class FastScanTask extends ScanTaskType {
        public static final FastScanTask INSTANCE = new FastScanTask();

        public FastScanTask() {
            super("", 31, ScanCategory.FAST_SCAN, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class JunkScanTask extends ScanTaskType {
        public static final JunkScanTask INSTANCE = new JunkScanTask();

        public JunkScanTask() {
            super("", 32, ScanCategory.RESIDUAL, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class VideoScanTask extends ScanTaskType {
        public static final VideoScanTask INSTANCE = new VideoScanTask();

        public VideoScanTask() {
            super("", 33, ScanCategory.VIDEO, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    // The dashboard's photo tile
    public static final class PhotoScanTask extends ScanTaskType {
        public static final PhotoScanTask INSTANCE = new PhotoScanTask();

        public PhotoScanTask() {
            super("", 34, ScanCategory.IMAGE, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    // The dashboard's file count (StorageViewModel); not a clean task of its own
    public static final class FileScanTask extends ScanTaskType {
        public static final FileScanTask INSTANCE = new FileScanTask();

        public FileScanTask() {
            // Task id 0 with the ALL category, unlike the clean tasks numbered 30 to 34.
            super("", 0, ScanCategory.ALL, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }
}
