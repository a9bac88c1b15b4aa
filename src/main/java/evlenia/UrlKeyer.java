package evlenia;

import java.io.File;

/**
 * The labels AbstractMediaLoader gives a media record by where its file lies (LabelResolver): the
 * package whose Android/data, media or obb folder holds it, else its folder's name.
 */
public final class UrlKeyer {
    public static final LabelResolver LabelResolver = new LabelResolver();

    public static final class LabelResolver {

        /** The name of the folder holding the file; null for a path with no folder. */
        public String lookupLabel(String path) {
            File parent = path == null ? null : new File(path).getParentFile();
            return parent == null ? null : parent.getName();
        }

        /** The package name after Android/data/, Android/media/ or Android/obb/ in the path; null if none. */
        public String resolvePackage(String title, String path) {
            if (path == null) {
                return null;
            }
            for (String folder : new String[]{"/Android/data/", "/Android/media/", "/Android/obb/"}) {
                int start = path.indexOf(folder);
                if (start >= 0) {
                    String rest = path.substring(start + folder.length());
                    int end = rest.indexOf('/');
                    return end < 0 ? rest : rest.substring(0, end);
                }
            }
            return null;
        }

        /** The folder's name, or the record's own title when the path has none. */
        public String fallbackLabel(String title, String path) {
            String label = lookupLabel(path);
            return label != null ? label : title;
        }
    }
}
