/*
 * Lets callers read, set and clear the load and show timeouts of an AdOperationsConfiguration
 * protobuf builder through a small wrapper, then turn that builder into a message.
 * Companion.create wraps a builder, each accessor forwards straight to it, and _build produces the
 * finished message; the wrapper keeps no state of its own, so every change lands in the shared
 * builder at once.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import evlenia.DefaultConstructorMarker;
import evlenia.IntrinsicsKt;
import evlenia.JvmName;
import evlenia.Metadata;
import evlenia.NotNull;
import evlenia.PlatformOnly;

public final class AdOperationsConfigurationDsl {

    /**
     * Single shared instance of the outer holder, which has no fields, so sharing it carries no
     * state.
     */
    @NotNull
    public static final AdOperationsConfigurationDsl INSTANCE = new AdOperationsConfigurationDsl();

    /* Wraps the protobuf builder of an AdOperationsConfiguration. */
    @Metadata
    public static final class Dsl {

        @NotNull
        public static final Companion Companion = new Companion(null);

        @NotNull
        public final NativeConfigurationOuterClass.AdOperationsConfiguration.Builder _builder;

        public static final class Companion {
            public Companion() {
            }

            /**
             * The marker argument is ignored; this only forwards to the no-argument constructor,
             * and the static field passes null for it.
             */
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            @PlatformOnly
            public final Dsl create(NativeConfigurationOuterClass.AdOperationsConfiguration.Builder builder) {
                IntrinsicsKt.checkNotNullSafe(builder, "builder");
                return new Dsl(builder, null);
            }
        }

        public Dsl(NativeConfigurationOuterClass.AdOperationsConfiguration.Builder builder) {
            this._builder = builder;
        }

        public Dsl(NativeConfigurationOuterClass.AdOperationsConfiguration.Builder builder, DefaultConstructorMarker defaultConstructorMarker) {
            this(builder);
        }

        @PlatformOnly
        public final NativeConfigurationOuterClass.AdOperationsConfiguration _build() {
            GeneratedMessageLite build = this._builder.build();
            IntrinsicsKt.checkNotNullExpressionValue(build, "_builder.build()");
            // The cast holds because this builder type builds an AdOperationsConfiguration.
            return (NativeConfigurationOuterClass.AdOperationsConfiguration) build;
        }

        /**
         * Returns the field to its default, after which getLoadTimeoutMs reads the default rather
         * than the last value set.
         */
        public final void clearLoadTimeoutMs() {
            this._builder.clearLoadTimeoutMs();
        }

        public final void clearShowTimeoutMs() {
            this._builder.clearShowTimeoutMs();
        }

        @JvmName(name = "getLoadTimeoutMs")
        public final int getLoadTimeoutMs() {
            return this._builder.getLoadTimeoutMs();
        }

        @JvmName(name = "getShowTimeoutMs")
        public final int getShowTimeoutMs() {
            return this._builder.getShowTimeoutMs();
        }

        @JvmName(name = "setLoadTimeoutMs")
        public final void setLoadTimeoutMs(int i) {
            // Any int is forwarded as is, including zero or negative values; no range is checked
            // here.
            this._builder.setLoadTimeoutMs(i);
        }

        @JvmName(name = "setShowTimeoutMs")
        public final void setShowTimeoutMs(int i) {
            this._builder.setShowTimeoutMs(i);
        }
    }
}
