package app.cache.model;

import java.io.Serializable;

/** An entry of the cached lists AppUtils keeps in the app's files (written and read as a whole array). */
public class CachedItem implements Serializable {
}
