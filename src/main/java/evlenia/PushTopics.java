/*
 * Holds push topic names as mutable static strings, both topics starting with the prefix.
 */
package evlenia;

public class PushTopics {

   public static String FCM_TOPIC = "iso.push.fcm";

   public static String PUSH_PREFIX = "iso.push";

   public static String INIT_TOPIC = "iso.push.init";
}
