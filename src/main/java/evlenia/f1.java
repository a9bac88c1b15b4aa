/*
 * SimpleQueue subtype that redeclares poll with the ssbrbrbob annotation and keeps its signature.
 */
package evlenia;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface f1<T> extends SimpleQueue<T> {
    @Override
    @ssbrbrbob
    T poll();
}
