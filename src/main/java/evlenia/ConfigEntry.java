package evlenia;

/** One entry of ConfigRegistry's table: its value and its second part ("a<SEPARATOR>b" text). */
public class ConfigEntry {
    public String value;
    public String secondPart;

    public String getValue() {
        return value;
    }

    public String getSecondPart() {
        return secondPart;
    }
}
