package evlenia;

import java.util.Collection;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class NullableCollections<K, V> {


  public static Set toSet(com.applovin.exoplayer2.common.a.av wrapper,
      @NullableDecl Object object) {
    return wrapper.C(object);
  }

  public static Collection toCollection(com.applovin.exoplayer2.common.a.av wrapper,
      @NullableDecl Object object) {
    return wrapper.C(object);
  }
}
