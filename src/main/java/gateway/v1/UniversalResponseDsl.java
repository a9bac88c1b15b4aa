/*
 * Wraps the UniversalResponse builder in Dsl and the nested Payload builder in PayloadDsl.Dsl.
 * Here each Companion's factory is fromBuilder rather than _create, and _build asks the wrapped
 * builder for its message.
 */
package gateway.v1;

/* Kotlin DSL holder of the UniversalResponse message: wraps its protobuf builder. */
public final class UniversalResponseDsl {

    public static final class Dsl {
        public static final Companion Companion = new Companion();

        /**
         * Kept by reference, so the caller's own edits to this builder reach _build too.
         */
        public final UniversalResponseOuterClass.UniversalResponse.Builder _builder;

        public static final class Companion {
            public final Dsl fromBuilder(UniversalResponseOuterClass.UniversalResponse.Builder builder) {
                return new Dsl(builder);
            }
        }

        public Dsl(UniversalResponseOuterClass.UniversalResponse.Builder builder) {
            this._builder = builder;
        }

        public final UniversalResponseOuterClass.UniversalResponse _build() {
            return this._builder.build();
        }
    }

    /**
     * Groups the wrapper for the nested Payload message. Building it yields only the payload, not
     * a whole response.
     */
    public static final class PayloadDsl {

        public static final class Dsl {
            public static final Companion Companion = new Companion();

            public final UniversalResponseOuterClass.UniversalResponse.Payload.Builder _builder;

            public static final class Companion {
                public final Dsl fromBuilder(UniversalResponseOuterClass.UniversalResponse.Payload.Builder builder) {
                    return new Dsl(builder);
                }
            }

            public Dsl(UniversalResponseOuterClass.UniversalResponse.Payload.Builder builder) {
                this._builder = builder;
            }

            public final UniversalResponseOuterClass.UniversalResponse.Payload _build() {
                return this._builder.build();
            }
        }
    }
}
