package evlenia;

/** Turns the result of one API call into a DownloadResult. */
public interface ResponseMapper {
    DownloadResult map(ApiResult result);
}
