package evlenia;

/** One path request of a scan; variant above 2 marks the kinds whose entries keep their date. */
public final class ScanRequest {
    public int variant;
}
