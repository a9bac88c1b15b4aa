/*
 * Builds and copies UniversalResponse messages and their nested Payload messages through Dsl
 * blocks. It also offers OrNull readers that turn protobuf's has/get pair into a nullable result.
 * Each builder helper picks a builder, either empty from newBuilder or seeded from toBuilder, and
 * wraps it with the matching Dsl companion. It then runs the block once and calls _build. The
 * OrNull readers accept a message or its builder through the OrBuilder interfaces, check presence
 * first, and return null when the field is unset instead of the default instance that get would
 * give.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import evlenia.BinaryName;
import evlenia.IntrinsicsKt;
import evlenia.MaybeNull;
import evlenia.NotNullable;
import evlenia.OneArgFunction;
import evlenia.SourceDebugInfo;
import kotlin.Unit;

/** Builder helpers and nullable accessors for {@link UniversalResponseOuterClass} messages. */
@SourceDebugInfo({"SMAP\nUniversalResponseKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UniversalResponseKt.kt\ngateway/v1/UniversalResponseKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,378:1\n1#2:379\n*E\n"})
public final class UniversalResponseKt {
    // Submessages the block does not set stay absent, so the OrNull readers in this class return
    // null for them on the result.
    @NotNullable
    @BinaryName(name = "-initializeuniversalResponse")
    public static final UniversalResponseOuterClass.UniversalResponse initializeUniversalResponse(@NotNullable OneArgFunction<? super UniversalResponseDsl.Dsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(block, "block");
        UniversalResponseDsl.Dsl.Companion companion = UniversalResponseDsl.Dsl.Companion;
        UniversalResponseOuterClass.UniversalResponse.Builder builder = UniversalResponseOuterClass.UniversalResponse.newBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(builder, "newBuilder()");
        UniversalResponseDsl.Dsl dsl = companion.fromBuilder(builder);
        block.invoke(dsl);
        return dsl._build();
    }

    @NotNullable
    public static final UniversalResponseOuterClass.UniversalResponse copy(@NotNullable UniversalResponseOuterClass.UniversalResponse response, @NotNullable OneArgFunction<? super UniversalResponseDsl.Dsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(response, "<this>");
        IntrinsicsKt.checkNotNullSafe(block, "block");
        UniversalResponseDsl.Dsl.Companion companion = UniversalResponseDsl.Dsl.Companion;
        // toBuilder copies the fields of response into a new builder, so the block edits that copy
        // and response itself is unchanged.
        GeneratedMessageLite.Builder builder = response.toBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(builder, "this.toBuilder()");
        UniversalResponseDsl.Dsl dsl = companion.fromBuilder((UniversalResponseOuterClass.UniversalResponse.Builder) builder);
        block.invoke(dsl);
        return dsl._build();
    }

    // For example, if error was never set, getError() would return the default Error instance,
    // while this method returns null. That lets a caller tell an absent error from an empty one.
    @MaybeNull
    public static final ErrorOuterClass.Error errorOrNull(@NotNullable UniversalResponseOuterClass.UniversalResponseOrBuilder response) {
        IntrinsicsKt.checkNotNullSafe(response, "<this>");
        if (response.hasError()) {
            return response.getError();
        }
        return null;
    }

    // The Payload readers take PayloadOrBuilder, so they work both on a built Payload and on a
    // Payload.Builder that is still being filled in.
    @MaybeNull
    public static final InitializationResponseOuterClass.InitializationResponse initializationResponseOrNull(@NotNullable UniversalResponseOuterClass.UniversalResponse.PayloadOrBuilder payload) {
        IntrinsicsKt.checkNotNullSafe(payload, "<this>");
        if (payload.hasInitializationResponse()) {
            return payload.getInitializationResponse();
        }
        return null;
    }

    @MaybeNull
    public static final PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse privacyUpdateResponseOrNull(@NotNullable UniversalResponseOuterClass.UniversalResponse.PayloadOrBuilder payload) {
        IntrinsicsKt.checkNotNullSafe(payload, "<this>");
        if (payload.hasPrivacyUpdateResponse()) {
            return payload.getPrivacyUpdateResponse();
        }
        return null;
    }

    @MaybeNull
    public static final AdPlayerConfigResponseOuterClass.AdPlayerConfigResponse adPlayerConfigResponseOrNull(@NotNullable UniversalResponseOuterClass.UniversalResponse.PayloadOrBuilder payload) {
        IntrinsicsKt.checkNotNullSafe(payload, "<this>");
        if (payload.hasAdPlayerConfigResponse()) {
            return payload.getAdPlayerConfigResponse();
        }
        return null;
    }

    // Same presence check as errorOrNull, applied to the mutable data field.
    @MaybeNull
    public static final MutableDataOuterClass.MutableData mutableDataOrNull(@NotNullable UniversalResponseOuterClass.UniversalResponseOrBuilder response) {
        IntrinsicsKt.checkNotNullSafe(response, "<this>");
        if (response.hasMutableData()) {
            return response.getMutableData();
        }
        return null;
    }

    @MaybeNull
    public static final AdResponseOuterClass.AdResponse adResponseOrNull(@NotNullable UniversalResponseOuterClass.UniversalResponse.PayloadOrBuilder payload) {
        IntrinsicsKt.checkNotNullSafe(payload, "<this>");
        if (payload.hasAdResponse()) {
            return payload.getAdResponse();
        }
        return null;
    }

    @MaybeNull
    public static final AdDataRefreshResponseOuterClass.AdDataRefreshResponse adDataRefreshResponseOrNull(@NotNullable UniversalResponseOuterClass.UniversalResponse.PayloadOrBuilder payload) {
        IntrinsicsKt.checkNotNullSafe(payload, "<this>");
        if (payload.hasAdDataRefreshResponse()) {
            return payload.getAdDataRefreshResponse();
        }
        return null;
    }

    // Returns null when no payload is present. Chaining this with the Payload readers therefore
    // gives null at either level, without ever reading a default Payload.
    @MaybeNull
    public static final UniversalResponseOuterClass.UniversalResponse.Payload payloadOrNull(@NotNullable UniversalResponseOuterClass.UniversalResponseOrBuilder response) {
        IntrinsicsKt.checkNotNullSafe(response, "<this>");
        if (response.hasPayload()) {
            return response.getPayload();
        }
        return null;
    }

    // The result is a standalone Payload, and no UniversalResponse is changed by this call.
    @NotNullable
    public static final UniversalResponseOuterClass.UniversalResponse.Payload copy(@NotNullable UniversalResponseOuterClass.UniversalResponse.Payload payload, @NotNullable OneArgFunction<? super UniversalResponseDsl.PayloadDsl.Dsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(payload, "<this>");
        IntrinsicsKt.checkNotNullSafe(block, "block");
        UniversalResponseDsl.PayloadDsl.Dsl.Companion companion = UniversalResponseDsl.PayloadDsl.Dsl.Companion;
        GeneratedMessageLite.Builder builder = payload.toBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(builder, "this.toBuilder()");
        // The cast narrows the generic builder type to the Payload.Builder that the PayloadDsl
        // companion expects.
        UniversalResponseDsl.PayloadDsl.Dsl dsl = companion.fromBuilder((UniversalResponseOuterClass.UniversalResponse.Payload.Builder) builder);
        block.invoke(dsl);
        return dsl._build();
    }
}
