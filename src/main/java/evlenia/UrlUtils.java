package evlenia;

import java.io.File;

/** Path helpers of the scans: joined, slash-ended and first/last-segment forms, and the rule key of a path. */
public final class UrlUtils {
    public static final UrlUtils INSTANCE = new UrlUtils();
    public static final UrlHelper helper = new UrlHelper();

    // The callers take the result as the item's title: the path's last name.
    public final String removeFirstSegment(String path) {
        if (path == null) {
            return null;
        }
        String trimmed = path.endsWith(File.separator) ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf(File.separatorChar) + 1);
    }

    public static final class UrlHelper {
        public final String addTrailingSlash(String path) {
            if (path == null || path.endsWith(File.separator)) {
                return path;
            }
            return path + File.separator;
        }

        public final String joinPaths(String parent, String name) {
            if (parent == null || name == null) {
                return null;
            }
            return new File(parent, name).getPath();
        }

        public final String firstPathOf(String path) {
            if (path == null) {
                return null;
            }
            for (String segment : path.split(File.separator)) {
                if (!segment.isEmpty()) {
                    return segment;
                }
            }
            return null;
        }

        // The first folder of a path under the given root (the item's top folder); the path's first segment when it is not under root.
        public final String extractSegment(String path, String root) {
            if (path == null) {
                return null;
            }
            return firstPathOf(root != null && path.startsWith(root) ? path.substring(root.length()) : path);
        }

        // The rule database keys a path by its digest (hex); the label itself while the digest is unavailable.
        public final String buildUrl(String label) {
            byte[] digest = ScanListener2.CategoryHelper.computeDigest(label.toLowerCase().getBytes());
            if (digest == null) {
                return label;
            }
            StringBuilder key = new StringBuilder();
            for (byte b : digest) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        }
    }
}
