package evlenia;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JSON元素数组
 */
public final class JsonArray  extends JsonElement implements Iterable<JsonElement>  {


    public final List<JsonElement> values;

    /**
     * Creates an empty JsonArray.
     */
    public JsonArray() {
        values = new ArrayList<>();
    }

    /**
     * Creates an empty JsonArray with the desired initial capacity.
     */
    public JsonArray(int capacity) {
        values = new ArrayList<>(capacity);
    }

    @Override
    public JsonArray deepCopy() {
        if (!values.isEmpty()) {
            JsonArray result = new JsonArray(values.size());
            for (JsonElement child : values) {
                result.add(child.deepCopy());
            }
            return result;
        }
        return new JsonArray();
    }

    /**
     * Adds the specified boolean to self.
     *
     * @param bool the boolean element that needs to be added to the array.
     */
    public void addBoolean(Boolean bool) {
        values.add(bool == null ? JsonNull.INSTANCE : new JsonPrimitive(bool));
    }

    /**
     * Adds the specified character to self.
     *
     * @param character the character that needs to be added to the array.
     */
    public void addCharacter(Character character) {
        values.add(character == null ? JsonNull.INSTANCE : new JsonPrimitive(character));
    }

    /**
     * Adds the specified number to self.
     *
     * @param number the number that needs to be added to the array.
     */
    public void addNumber(Number number) {
        values.add(number == null ? JsonNull.INSTANCE : new JsonPrimitive(number));
    }

    /**
     * Adds the specified string to self.
     *
     * @param string the string that needs to be added to the array.
     */
    public void addString(String string) {
        values.add(string == null ? JsonNull.INSTANCE : new JsonPrimitive(string));
    }

    /**
     * Adds a new element to self.
     *
     * @param element the element that needs to be added to the array.
     */
    public void add(JsonElement element) {
        if (element == null) {
            element = JsonNull.INSTANCE;
        }
        values.add(element);
    }

    /**
     * Adds all the elements of the specified array to self.
     *
     * @param array the array whose elements need to be added to the array.
     */
    public void addAll(JsonArray array) {
        values.addAll(array.values);
    }

    /**
     * Replaces the element at the specified position in this array with the specified element.
     *
     * @param index the index of the element to replace.
     * @param element the element to be stored at the specified position.
     * @return the element previously at the specified position.
     */
    public JsonElement set(int index, JsonElement element) {
        return values.set(index, element);
    }

    /**
     * Returns true if this array contains the specified element.
     *
     * @return true if this array contains the specified element.
     */
    public boolean contains(JsonElement element) {
        return values.contains(element);
    }

    /**
     * Returns the number of elements in the array.
     *
     * @return the number of elements in the array.
     */
    public int size() {
        return values.size();
    }

    /**
     * Returns true if the array is empty.
     *
     * @return true if the array is empty.
     */
    public boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * Returns the iterator over the elements in this array.
     *
     * @return the iterator over the elements in this array.
     */
    @Override
    public Iterator<JsonElement> iterator() {
        return values.iterator();
    }

    /**
     * Returns the element at the specified position in the array.
     *
     * @param i the index of the element to return.
     * @return the element at the specified position in the array.
     */
    public JsonElement get(int i) {
        return values.get(i);
    }

    /**
     * Removes the element at the specified position in the array.
     *
     * @param i the index of the element to remove.
     * @return the element removed from the specified position in the array.
     */
    public JsonElement remove(int i) {
        return values.remove(i);
    }

    /**
     * Removes the specified element from the array.
     *
     * @param element the element to remove.
     * @return true if the array contains the specified element.
     */
    public boolean removeElement(JsonElement element) {
        return values.remove(element);
    }

    @Override
    public Number getAsNumber() {
        if (values.size() == 1) {
            return values.get(0).getAsNumber();
        }
        throw new IllegalStateException();
    }

    @Override
    public String getAsString() {
        if (values.size() == 1) {
            return values.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    @Override
    public double getAsDouble() {
        if (values.size() == 1) {
            return values.get(0).getAsDouble();
        }
        throw new IllegalStateException();
    }

    @Override
    public float getAsFloat() {
        if (values.size() == 1) {
            return values.get(0).getAsFloat();
        }
        throw new IllegalStateException();
    }

    @Override
    public BigInteger getAsBigInteger() {
        if (values.size() == 1) {
            return values.get(0).getAsBigInteger();
        }
        throw new IllegalStateException();
    }

    @Override
    public BigDecimal getAsBigDecimal() {
        if (values.size() == 1) {
            return values.get(0).getAsBigDecimal();
        }
        throw new IllegalStateException();
    }

    @Override
    public long getAsLong() {
        if (values.size() == 1) {
            return values.get(0).getAsLong();
        }
        throw new IllegalStateException();
    }

    @Override
    public int getAsInt() {
        if (values.size() == 1) {
            return values.get(0).getAsInt();
        }
        throw new IllegalStateException();
    }

    @Override
    public byte getAsByte() {
        if (values.size() == 1) {
            return values.get(0).getAsByte();
        }
        throw new IllegalStateException();
    }

    @Override
    public char getAsCharacter() {
        if (values.size() == 1) {
            return values.get(0).getAsCharacter();
        }
        throw new IllegalStateException();
    }

    @Override
    public short getAsShort() {
        if (values.size() == 1) {
            return values.get(0).getAsShort();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean getAsBoolean() {
        if (values.size() == 1) {
            return values.get(0).getAsBoolean();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof JsonArray && ((JsonArray) o).values.equals(values));
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
