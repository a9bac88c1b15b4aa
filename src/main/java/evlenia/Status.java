package evlenia;

/** Where a Download record came from (the media loaders' source type); UN_KNOW until a loader sets it. */
public enum Status {
    UN_KNOW,
    TEMP,
    // the media types the media loaders set (AbstractMediaLoader.getMediaType)
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    EMPTY_FILE
}
