package evlenia;

import java.lang.reflect.Type;

public final class ObjectConverter {
  /**
   * u can't instantiate me...
   */
  public ObjectConverter() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  /**
   * Copies an object by writing it to JSON and reading it back as the given type.
   *
   * @param srcObject source-object
   * @param type      the type to read the copy as
   * @param <T>       type of dest-bean
   * @return the copy, or null if the conversion fails
   */
  public static <T> T convert(T srcObject, Type type) {
    try {
      return com.blankj.utilcode.util.GsonUtils.fromJson(com.blankj.utilcode.util.GsonUtils.toJson(srcObject), type);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
