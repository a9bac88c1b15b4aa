package evlenia;

import java.io.Serializable;

/**
 * A clean task of TurboCleanActivity: deep clean 30, fast 31, junk 32, video 33, and the per-app
 * ones (SocialApp: 26 to 29). The task id is the type TaskDetailActivity shows.
 */
public abstract class ScanTaskType implements Serializable {
    public final String label;
    public final int taskId;
    public final ScanCategory platform;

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
            super("", 30, null, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class FastScanTask extends ScanTaskType {
        public static final FastScanTask INSTANCE = new FastScanTask();

        public FastScanTask() {
            super("", 31, null, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class JunkScanTask extends ScanTaskType {
        public static final JunkScanTask INSTANCE = new JunkScanTask();

        public JunkScanTask() {
            super("", 32, null, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class VideoScanTask extends ScanTaskType {
        public static final VideoScanTask INSTANCE = new VideoScanTask();

        public VideoScanTask() {
            super("", 33, null, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    // The dashboard's file count (StorageViewModel); not a clean task of its own
    public static final class FileScanTask extends ScanTaskType {
        public static final FileScanTask INSTANCE = new FileScanTask();

        public FileScanTask() {
            super("", 0, null, null);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }
}
