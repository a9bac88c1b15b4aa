/*
 * Lets a block read, set and clear the two boolean flags of a FeatureFlags protobuf builder
 * through plain accessor methods. A caller gets a FeatureFlagsDsl from Companion.fromBuilder,
 * edits the wrapped builder through it, and calls _build to get the finished message. Every
 * accessor works on that one builder, so all edits made before _build land in the same result.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import evlenia.BinaryName;
import evlenia.ConstructorMarker;
import evlenia.DslMarked;
import evlenia.IntrinsicsKt;
import evlenia.NotNullable;
import evlenia.PublishedForInline;

/**
 * The outer class holds no state of its own, and INSTANCE is just a shared holder object.
 */
public final class NativeConfigurationDsl {
    @NotNullable
    public static final NativeConfigurationDsl INSTANCE = new NativeConfigurationDsl();

    /** Wraps a {@link NativeConfigurationOuterClass.FeatureFlags.Builder} with property-style accessors. */
    @DslMarked
    public static final class FeatureFlagsDsl {
        @NotNullable
        public static final Companion Companion = new Companion(null);
        @NotNullable
        public final NativeConfigurationOuterClass.FeatureFlags.Builder builder;

        public static final class Companion {
            public Companion() {
            }

            /**
             * The ConstructorMarker argument is ignored, and this overload only delegates to the
             * no-argument constructor.
             */
            public Companion(ConstructorMarker marker) {
                this();
            }

            @PublishedForInline
            public final FeatureFlagsDsl fromBuilder(NativeConfigurationOuterClass.FeatureFlags.Builder builder) {
                IntrinsicsKt.checkNotNullSafe(builder, "builder");
                return new FeatureFlagsDsl(builder, null);
            }
        }

        public FeatureFlagsDsl(NativeConfigurationOuterClass.FeatureFlags.Builder builder) {
            this.builder = builder;
        }

        /**
         * The marker is unused here as well, and the builder is stored as given.
         */
        public FeatureFlagsDsl(NativeConfigurationOuterClass.FeatureFlags.Builder builder, ConstructorMarker marker) {
            this(builder);
        }

        /**
         * Builds from the builder's current fields, so any flag set or cleared before this call is
         * part of the returned message.
         */
        @PublishedForInline
        public final NativeConfigurationOuterClass.FeatureFlags _build() {
            GeneratedMessageLite build = this.builder.build();
            IntrinsicsKt.checkNotNullExpressionValue(build, "_builder.build()");
            return (NativeConfigurationOuterClass.FeatureFlags) build;
        }

        @BinaryName(name = "setOpenglGpuEnabled")
        public final void setOpenglGpuEnabled(boolean z) {
            this.builder.setOpenglGpuEnabled(z);
        }

        @BinaryName(name = "setOpportunityIdPlacementValidation")
        public final void setOpportunityIdPlacementValidation(boolean z) {
            this.builder.setOpportunityIdPlacementValidation(z);
        }

        /**
         * Resets the flag to the field's default rather than to a chosen value.
         */
        public final void clearOpenglGpuEnabled() {
            this.builder.clearOpenglGpuEnabled();
        }

        public final void clearOpportunityIdPlacementValidation() {
            this.builder.clearOpportunityIdPlacementValidation();
        }

        /**
         * Reads straight from the builder, so the result reflects edits not yet built.
         */
        @BinaryName(name = "getOpenglGpuEnabled")
        public final boolean getOpenglGpuEnabled() {
            return this.builder.getOpenglGpuEnabled();
        }

        @BinaryName(name = "getOpportunityIdPlacementValidation")
        public final boolean getOpportunityIdPlacementValidation() {
            return this.builder.getOpportunityIdPlacementValidation();
        }
    }
}
