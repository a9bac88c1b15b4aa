/*
 * Exposes the two load-request counters of a SessionCounters protobuf builder for reading, setting
 * and clearing, and builds the finished message. Companion.create wraps a builder and the wrapper
 * forwards every call to it, holding nothing else, so the values set through it are what _build
 * puts into the message.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import evlenia.DefaultConstructorMarker;
import evlenia.IntrinsicsKt;
import evlenia.JvmName;
import evlenia.Metadata;
import evlenia.NotNull;
import evlenia.PlatformOnly;

public final class SessionCountersDsl {

    /**
     * Shared instance of the outer holder, which has no fields of its own.
     */
    @NotNull
    public static final SessionCountersDsl INSTANCE = new SessionCountersDsl();

    /* Wraps the protobuf builder of a SessionCounters message. */
    @Metadata
    public static final class Dsl {

        @NotNull
        public static final Companion Companion = new Companion(null);

        /**
         * Mutated in place by the setters and clear methods; any other code holding this builder
         * sees the same counts.
         */
        @NotNull
        public final SessionCountersOuterClass.SessionCounters.Builder _builder;

        public static final class Companion {
            public Companion() {
            }

            /**
             * The marker is ignored; the call only forwards to the plain constructor.
             */
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            @PlatformOnly
            public final Dsl create(SessionCountersOuterClass.SessionCounters.Builder builder) {
                IntrinsicsKt.checkNotNullSafe(builder, "builder");
                return new Dsl(builder, null);
            }
        }

        public Dsl(SessionCountersOuterClass.SessionCounters.Builder builder) {
            this._builder = builder;
        }

        public Dsl(SessionCountersOuterClass.SessionCounters.Builder builder, DefaultConstructorMarker defaultConstructorMarker) {
            this(builder);
        }

        @PlatformOnly
        public final SessionCountersOuterClass.SessionCounters _build() {
            GeneratedMessageLite build = this._builder.build();
            IntrinsicsKt.checkNotNullExpressionValue(build, "_builder.build()");
            // The cast holds because a SessionCounters builder builds a SessionCounters.
            return (SessionCountersOuterClass.SessionCounters) build;
        }

        /**
         * Resets the count to its default; getLoadRequests then reads that default.
         */
        public final void clearLoadRequests() {
            this._builder.clearLoadRequests();
        }

        public final void clearLoadRequestsAdm() {
            this._builder.clearLoadRequestsAdm();
        }

        @JvmName(name = "getLoadRequests")
        public final int getLoadRequests() {
            return this._builder.getLoadRequests();
        }

        @JvmName(name = "getLoadRequestsAdm")
        public final int getLoadRequestsAdm() {
            return this._builder.getLoadRequestsAdm();
        }

        @JvmName(name = "setLoadRequests")
        public final void setLoadRequests(int i) {
            // Stores the value as given, with no range check; incrementing means reading with the
            // getter and setting the sum, e.g. a count of 4 becomes 5 via
            // setLoadRequests(getLoadRequests() + 1).
            this._builder.setLoadRequests(i);
        }

        @JvmName(name = "setLoadRequestsAdm")
        public final void setLoadRequestsAdm(int i) {
            this._builder.setLoadRequestsAdm(i);
        }
    }
}
