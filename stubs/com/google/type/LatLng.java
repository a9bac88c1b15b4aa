// Stand-in for com.google.type.LatLng (proto-google-common-protos needs full protobuf, the app uses
// protobuf-javalite): the message type only, as LatLngRange names it.
package com.google.type;

public class LatLng {
}
