// Stand-in for com.google.longrunning.Operation (proto-google-common-protos needs full protobuf,
// the app uses protobuf-javalite): the message type only, as OperationsPageOrBuilder names it.
package com.google.longrunning;

public class Operation {
}
