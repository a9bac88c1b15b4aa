package evlenia;

import java.util.UUID;

/**
 * Ids for ad requests and ad objects.
 */
public final class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString();
    }

    public static String newId() {
        return generate();
    }
}
