package evlenia;

import org.apache.http.Header;

import java.util.Iterator;

/**
 * An Iterator whose results can also be read as Header through nextNode.
 */
public interface NodeIterator extends Iterator<Object> {

  /**
    * @return Whether there are any more results in this iterator.
    */
  @Override
  public boolean hasNext();

  /**
    * @return The next result from this iterator.
    */
  public Header nextNode();
}
