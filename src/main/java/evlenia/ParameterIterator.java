/*
 * An Iterator of Object that also yields typed ParameterizedCall elements through nextElement.
 */
package evlenia;

import java.util.Iterator;

public interface ParameterIterator extends Iterator<Object>  {
	public ParameterizedCall nextElement();
	@Override
	public boolean hasNext();
}
