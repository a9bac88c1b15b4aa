/*
 * Wraps a DeveloperConsent builder in Dsl. The factory here is Companion.fromBuilder, reached
 * through the static Companion field, and _build returns the built message.
 */
package gateway.v1;

/* Kotlin DSL holder of the DeveloperConsent message: wraps its protobuf builder. */
public final class DeveloperConsentDsl {

    public static final class Dsl {
        public static final Companion Companion = new Companion();

        /**
         * Kept by reference, so the caller's later edits to this builder still reach _build.
         */
        public final DeveloperConsentOuterClass.DeveloperConsent.Builder _builder;

        public static final class Companion {
            public final Dsl fromBuilder(DeveloperConsentOuterClass.DeveloperConsent.Builder builder) {
                return new Dsl(builder);
            }
        }

        public Dsl(DeveloperConsentOuterClass.DeveloperConsent.Builder builder) {
            this._builder = builder;
        }

        public final DeveloperConsentOuterClass.DeveloperConsent _build() {
            return this._builder.build();
        }
    }
}
