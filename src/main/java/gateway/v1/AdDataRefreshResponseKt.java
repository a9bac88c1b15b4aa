/*
 * Wraps an AdDataRefreshResponse builder in Dsl. Companion._create, reached through the static
 * Companion field, constructs it, and _build asks the builder for the message.
 */
package gateway.v1;

/* Kotlin DSL holder of the AdDataRefreshResponse message: wraps its protobuf builder. */
public final class AdDataRefreshResponseKt {

    public static final class Dsl {
        public static final Companion Companion = new Companion();

        public final AdDataRefreshResponseOuterClass.AdDataRefreshResponse.Builder _builder;

        public static final class Companion {
            public final Dsl _create(AdDataRefreshResponseOuterClass.AdDataRefreshResponse.Builder builder) {
                return new Dsl(builder);
            }
        }

        public Dsl(AdDataRefreshResponseOuterClass.AdDataRefreshResponse.Builder builder) {
            this._builder = builder;
        }

        /**
         * Builds from the builder's fields as they stand, so it may be called again after more
         * edits.
         */
        public final AdDataRefreshResponseOuterClass.AdDataRefreshResponse _build() {
            return this._builder.build();
        }
    }
}
