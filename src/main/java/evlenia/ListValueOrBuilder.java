/*
 * Reads an ordered list of protobuf Values by index, by count or as a whole list.
 */
package evlenia;

import com.google.protobuf.Value;

import java.util.List;

public interface ListValueOrBuilder extends
    MessageOrBuilder {

  Value getValues(int index);

  int getValuesCount();

  List<Value>
      getValuesList();
}
