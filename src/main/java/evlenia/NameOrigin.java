/*
 * Three constants, each holding a short code string that getName returns.
 */
package evlenia;

public enum NameOrigin {
  ASHKENAZI("ash"),
  GENERIC("gen"),
  SEPHARDIC("sep");

  private final String name;

  NameOrigin(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
