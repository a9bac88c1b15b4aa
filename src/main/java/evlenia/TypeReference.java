package evlenia;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures the type argument a subclass gives (Guava's TypeCapture). */
public class TypeReference<T> {
    final Type capture() {
        Type superclass = getClass().getGenericSuperclass();
        Checks2.checkArgument(superclass instanceof ParameterizedType, "%s isn't parameterized", superclass);
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
