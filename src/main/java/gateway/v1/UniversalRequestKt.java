/*
 * Wraps three UniversalRequest builders: the message itself in Dsl, and its nested SharedData and
 * Payload messages in SharedDataKt.Dsl and PayloadKt.Dsl. Each Dsl has a static Companion whose
 * _create constructs it, and an _build that asks its builder for the message. The three wrappers
 * are independent, so a nested message built here reaches a request only once it is set on that
 * request's builder.
 */
package gateway.v1;

/* Kotlin DSL holder of the UniversalRequest message: wraps its protobuf builder. */
public final class UniversalRequestKt {

    public static final class Dsl {
        public static final Companion Companion = new Companion();

        /**
         * Kept by reference; edits through the caller's reference to this builder also show in
         * _build.
         */
        public final UniversalRequestOuterClass.UniversalRequest.Builder _builder;

        public static final class Companion {
            public final Dsl _create(UniversalRequestOuterClass.UniversalRequest.Builder builder) {
                return new Dsl(builder);
            }
        }

        public Dsl(UniversalRequestOuterClass.UniversalRequest.Builder builder) {
            this._builder = builder;
        }

        /**
         * Each call reads the builder's current fields, so it can be repeated after further edits.
         */
        public final UniversalRequestOuterClass.UniversalRequest _build() {
            return this._builder.build();
        }
    }

    /**
     * Groups the wrapper for the nested SharedData message. Its Dsl follows the same _create and
     * _build pattern as the top-level one.
     */
    public static final class SharedDataKt {

        public static final class Dsl {
            public static final Companion Companion = new Companion();

            public final UniversalRequestOuterClass.UniversalRequest.SharedData.Builder _builder;

            public static final class Companion {
                public final Dsl _create(UniversalRequestOuterClass.UniversalRequest.SharedData.Builder builder) {
                    return new Dsl(builder);
                }
            }

            public Dsl(UniversalRequestOuterClass.UniversalRequest.SharedData.Builder builder) {
                this._builder = builder;
            }

            public final UniversalRequestOuterClass.UniversalRequest.SharedData _build() {
                return this._builder.build();
            }
        }
    }

    /**
     * Groups the wrapper for the nested Payload message. Its Dsl builds only the payload, which
     * must be set on a request builder separately.
     */
    public static final class PayloadKt {

        public static final class Dsl {
            public static final Companion Companion = new Companion();

            public final UniversalRequestOuterClass.UniversalRequest.Payload.Builder _builder;

            public static final class Companion {
                public final Dsl _create(UniversalRequestOuterClass.UniversalRequest.Payload.Builder builder) {
                    return new Dsl(builder);
                }
            }

            public Dsl(UniversalRequestOuterClass.UniversalRequest.Payload.Builder builder) {
                this._builder = builder;
            }

            public final UniversalRequestOuterClass.UniversalRequest.Payload _build() {
                return this._builder.build();
            }
        }
    }
}
