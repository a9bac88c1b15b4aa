// Stand-in for com.google.api.AuthProvider (proto-google-common-protos needs full protobuf, the app uses
// protobuf-javalite): the message type only, as the *OrBuilder interfaces name it.
package com.google.api;

public class AuthProvider {
}
