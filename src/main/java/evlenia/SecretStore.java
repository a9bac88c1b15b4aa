/*
 * A holder whose static initializer creates the single INSTANCE and a StringValue wrapping a
 * decoded string. The initializer also makes one extra decode call and discards its result.
 */
package evlenia;

public final class SecretStore {

  @NonNullRef
  public static final SecretStore INSTANCE;

  @NonNullRef
  public static final StringValue store;

  static {
    byte[] bytes = {};
    StringCipher cipher = StringCiphers.DEFAULT;
    cipher.decode(bytes, new byte[] {});
    INSTANCE = new SecretStore();
    store = new StringValue(cipher.decode(new byte[] {}, new byte[] {}));
  }

}
