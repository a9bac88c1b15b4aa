/*
 * Wraps an AdPlayerConfigRequest builder in AdPlayerConfigRequestDsl. The single Companion, held
 * in a static field, offers create as the factory, and build hands back the message.
 */
package gateway.v1;

/* Kotlin DSL holder of the AdPlayerConfigRequest message: wraps its protobuf builder. */
public final class AdPlayerConfigRequestDslHolder {

    public static final class AdPlayerConfigRequestDsl {
        public static final Companion Companion = new Companion();

        /**
         * The builder is kept by reference, so edits made through the caller's own reference also
         * appear in later builds.
         */
        public final AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest.Builder _builder;

        public static final class Companion {
            public final AdPlayerConfigRequestDsl create(AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest.Builder builder) {
                return new AdPlayerConfigRequestDsl(builder);
            }
        }

        public AdPlayerConfigRequestDsl(AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest.Builder builder) {
            this._builder = builder;
        }

        public final AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest build() {
            return this._builder.build();
        }
    }
}
