/*
 * Wraps a RequestTimeoutPolicy builder from NativeConfigurationOuterClass in Dsl.
 * Companion._create constructs it through the static Companion field, and _build asks the builder
 * for the message.
 */
package gateway.v1;

/* Kotlin DSL holder of the RequestTimeoutPolicy message: wraps its protobuf builder. */
public final class RequestTimeoutPolicyKt {

    public static final class Dsl {
        public static final Companion Companion = new Companion();

        /**
         * Kept by reference, so outside edits to this builder show in later builds.
         */
        public final NativeConfigurationOuterClass.RequestTimeoutPolicy.Builder _builder;

        public static final class Companion {
            public final Dsl _create(NativeConfigurationOuterClass.RequestTimeoutPolicy.Builder builder) {
                return new Dsl(builder);
            }
        }

        public Dsl(NativeConfigurationOuterClass.RequestTimeoutPolicy.Builder builder) {
            this._builder = builder;
        }

        public final NativeConfigurationOuterClass.RequestTimeoutPolicy _build() {
            return this._builder.build();
        }
    }
}
