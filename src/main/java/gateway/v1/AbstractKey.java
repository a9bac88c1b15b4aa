/*
 * Wraps a RequestRetryPolicy builder in RequestRetryPolicyDsl. The shared Companion instance's
 * create makes one, and build turns the builder's current fields into a message.
 */
package gateway.v1;

/* Kotlin DSL holder of the RequestRetryPolicy message: wraps its protobuf builder. */
public final class AbstractKey {

    public static final class RequestRetryPolicyDsl {
        public static final Companion Companion = new Companion();

        /**
         * Held by reference, so fields set here or through the caller's builder reach the same
         * build.
         */
        public final NativeConfigurationOuterClass.RequestRetryPolicy.Builder _builder;

        public static final class Companion {
            public final RequestRetryPolicyDsl create(NativeConfigurationOuterClass.RequestRetryPolicy.Builder builder) {
                return new RequestRetryPolicyDsl(builder);
            }
        }

        public RequestRetryPolicyDsl(NativeConfigurationOuterClass.RequestRetryPolicy.Builder builder) {
            this._builder = builder;
        }

        public final NativeConfigurationOuterClass.RequestRetryPolicy build() {
            return this._builder.build();
        }
    }
}
