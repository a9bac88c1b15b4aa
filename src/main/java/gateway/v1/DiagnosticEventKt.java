/*
 * Wraps a DiagnosticEvent builder, a type nested in DiagnosticEventRequestOuterClass, in Dsl.
 * Companion._create constructs it, and _build turns the builder into the message.
 */
package gateway.v1;

/* Kotlin DSL holder of the DiagnosticEvent message: wraps its protobuf builder. */
public final class DiagnosticEventKt {

    public static final class Dsl {
        public static final Companion Companion = new Companion();

        /**
         * Kept by reference; each _build reads the builder's fields at that moment.
         */
        public final DiagnosticEventRequestOuterClass.DiagnosticEvent.Builder _builder;

        public static final class Companion {
            public final Dsl _create(DiagnosticEventRequestOuterClass.DiagnosticEvent.Builder builder) {
                return new Dsl(builder);
            }
        }

        public Dsl(DiagnosticEventRequestOuterClass.DiagnosticEvent.Builder builder) {
            this._builder = builder;
        }

        public final DiagnosticEventRequestOuterClass.DiagnosticEvent _build() {
            return this._builder.build();
        }
    }
}
