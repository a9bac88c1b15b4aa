package evlenia;

/** An entry a rule record refers to by id (key); value is the entry's text from the rule database. */
public final class EntryRef {
    public Long key;
    public String value;
}
