/*
 * Base for lazy iterators: hasNext asks the subclass for one element through computeNext and
 * caches it in next, and next hands that element out and clears it. A four-value state drives
 * this, and a subclass ends iteration by returning endOfData() from computeNext.
 */
package evlenia;

import java.util.Iterator;
import java.util.NoSuchElementException;

@GwtCompatible
@Internal
public abstract class AbstractIterator<T>
  implements Iterator<T>
{
  public State state = 
  
    State.NOT_READY;
  
  @IgnorableReturnMarker
  public T next;
  
  public final boolean tryToComputeNext()
  {
    // State is FAILED while computeNext runs, so if computeNext throws, the state stays FAILED and
    // the next hasNext call fails its checkState.
    this.state = 
      State.FAILED;
    this.next = computeNext();
    if (this.state != 
      State.DONE)
    {
      this.state = 
        State.READY;
      return true;
    }
    return false;
  }
  
  @IgnorableReturnMarker
  public abstract T computeNext();
  
  @IgnorableReturnMarker
  @ApiMarker3
  public final T endOfData()
  {
    this.state = 
      State.DONE;
    return null;
  }
  
  @Override
  public final boolean hasNext()
  {
    Preconditions.checkState(this.state != 
      State.FAILED);
    switch (this.state)
    {
    case DONE: 
      return false;
    case READY: 
      return true;
    }
    return tryToComputeNext();
  }
  
  @Override
  @Unrestricted
  public final T next()
  {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    this.state = 
      State.NOT_READY;
    Object localObject = Checks.unwrap(this.next);
    this.next = null;
    return (T)localObject;
  }
  
  @Override
  public final void remove()
  {
    throw new UnsupportedOperationException();
  }
  
  public static enum State
  {
    READY, 
    NOT_READY, 
    DONE, 
    FAILED;
    
    private State() {}
  }
}
