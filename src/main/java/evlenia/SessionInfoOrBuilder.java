/*
 * Read access to a protobuf message holding an optional session id, as text or raw bytes, and a
 * repeated, index-addressed list of SessionVerbosity values.
 */
package evlenia;

import java.util.List;

public interface SessionInfoOrBuilder extends
    MessageOrBuilder {

  boolean hasSessionId();

  String getSessionId();

  com.google.protobuf.ByteString
      getSessionIdBytes();

  List<SessionVerbosity> getSessionVerbosityList();

  SessionVerbosity getSessionVerbosity(int index);

  int getSessionVerbosityCount();
}
