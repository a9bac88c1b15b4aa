package evlenia;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

/**
 * Builds the function that makes a copy of an exception of a given class with the original as its
 * cause (kotlinx's createConstructor): the widest public constructor of the forms (String, Throwable),
 * (Throwable), (String) or (). The function gives null when no copy can be made.
 */
public final class CtorFactory {
    /** Instance fields a plain Throwable has; a class with more sets fields a copy would miss. */
    public static final int throwableFields = fieldsCount(Throwable.class);

    public static Function1<Throwable, Throwable> create(Class<? extends Throwable> jClass) {
        Function1<Throwable, Throwable> nullResult = e -> null;
        if (throwableFields != fieldsCount(jClass)) {
            return nullResult;
        }
        Constructor<?>[] constructors = jClass.getConstructors();
        Arrays.sort(constructors, (a, b) -> b.getParameterTypes().length - a.getParameterTypes().length);
        for (Constructor<?> constructor : constructors) {
            Function1<Throwable, Throwable> result = createSafe(constructor);
            if (result != null) {
                return result;
            }
        }
        return nullResult;
    }

    public static Function1<Throwable, Throwable> createSafe(Constructor<?> constructor) {
        Class<?>[] p = constructor.getParameterTypes();
        if (p.length == 2 && p[0] == String.class && p[1] == Throwable.class) {
            return safe(e -> (Throwable) constructor.newInstance(e.getMessage(), e));
        }
        if (p.length == 1 && p[0] == Throwable.class) {
            return safe(e -> (Throwable) constructor.newInstance(e));
        }
        if (p.length == 1 && p[0] == String.class) {
            return safe(e -> ((Throwable) constructor.newInstance(e.getMessage())).initCause(e));
        }
        if (p.length == 0) {
            return safe(e -> ((Throwable) constructor.newInstance()).initCause(e));
        }
        return null;
    }

    /** The copy is dropped when it fails or when its message is neither the original's nor its toString. */
    public static Function1<Throwable, Throwable> safe(Copier block) {
        return e -> {
            try {
                Throwable result = block.copy(e);
                if (!Objects.equals(e.getMessage(), result.getMessage())
                        && !Objects.equals(result.getMessage(), e.toString())) {
                    return null;
                }
                return result;
            } catch (Throwable failure) {
                return null;
            }
        };
    }

    public static int fieldsCount(Class<?> type) {
        int count = 0;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    count++;
                }
            }
        }
        return count;
    }

    public interface Copier {
        Throwable copy(Throwable e) throws Exception;
    }
}
