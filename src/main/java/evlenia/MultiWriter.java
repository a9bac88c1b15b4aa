package evlenia;

import java.io.Writer;
import java.util.Collection;

import org.apache.commons.io.output.ProxyCollectionWriter;

public class MultiWriter extends ProxyCollectionWriter {

  /**
   * Invoke super's constructor
   * @param writers The collection of {@link Writer}s
   * @see WriterGroup
   */
  public MultiWriter (Collection<Writer> writers) {
    super(writers);
  }

  /**
   * Invoke super's constructor
   * @param writers The array of Writers
   * @see WriterGroup
   */
  public MultiWriter (Writer... writers) {
    super(writers);
  }
}
