/*
 * Read accessors for a page of Operation messages plus the token for the next page, given both as
 * a String and as a raw ByteString.
 */
package evlenia;

import com.google.longrunning.Operation;
import com.google.protobuf.ByteString;

import java.util.List;

public interface OperationsPageOrBuilder
  extends MessageOrBuilder
{

  List<Operation> getOperationsList();

  Operation getOperations(int index);

  int getOperationsCount();


  String getNextPageToken();

  ByteString
      getNextPageTokenBytes();
}
