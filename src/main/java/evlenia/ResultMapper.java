/*
 * Passes successful ApiResults to the subclass's mapSuccess and turns failures into a
 * DownloadResult with code -2 and the error message.
 */
package evlenia;

public abstract class ResultMapper implements ResponseMapper {
    
    @Override
    public final DownloadResult map(ApiResult result) {
        if (result.isSuccessful()) {
            return mapSuccess(result);
        } else {
            return new DownloadResult(-2, result.getErrorMessage());
        }
    }
    
    public abstract DownloadResult mapSuccess(ApiResult result);
}
