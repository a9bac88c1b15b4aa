package evlenia;

/**
 * Receives errors and reports raised while handling ads.
 */
public interface AdReportListener {
  void onError(AdData loadData);

  void onReport(String type, String message);
}
