/*
 * Builds DeveloperConsent protobuf messages by handing a caller's block a DeveloperConsentDsl.Dsl
 * wrapper around a message builder. One path starts from an empty builder and the other from
 * toBuilder() of an existing message, so that message is left as it was. Both paths run the block
 * once and then return dsl._build().
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import evlenia.BinaryName;
import evlenia.IntrinsicsKt;
import evlenia.NotNullable;
import evlenia.OneArgFunction;
import evlenia.SourceDebugInfo;
import kotlin.Unit;

/** Builder helpers for {@link DeveloperConsentOuterClass.DeveloperConsent}. */
@SourceDebugInfo({"SMAP\nDeveloperConsentKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DeveloperConsentKt.kt\ngateway/v1/DeveloperConsentKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,128:1\n1#2:129\n*E\n"})
public final class DeveloperConsentKt {
    // Starts from newBuilder(), so every field the block leaves alone keeps its protobuf default.
    @NotNullable
    @BinaryName(name = "-initializedeveloperConsent")
    public static final DeveloperConsentOuterClass.DeveloperConsent initializeDeveloperConsent(@NotNullable OneArgFunction<? super DeveloperConsentDsl.Dsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(block, "block");
        DeveloperConsentDsl.Dsl.Companion companion = DeveloperConsentDsl.Dsl.Companion;
        DeveloperConsentOuterClass.DeveloperConsent.Builder builder = DeveloperConsentOuterClass.DeveloperConsent.newBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(builder, "newBuilder()");
        DeveloperConsentDsl.Dsl dsl = companion.fromBuilder(builder);
        // The block has to run before _build(), because edits made through dsl after this call
        // would not reach the returned message.
        block.invoke(dsl);
        return dsl._build();
    }

    @NotNullable
    public static final DeveloperConsentOuterClass.DeveloperConsent copy(@NotNullable DeveloperConsentOuterClass.DeveloperConsent consent, @NotNullable OneArgFunction<? super DeveloperConsentDsl.Dsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(consent, "<this>");
        IntrinsicsKt.checkNotNullSafe(block, "block");
        DeveloperConsentDsl.Dsl.Companion companion = DeveloperConsentDsl.Dsl.Companion;
        // toBuilder() seeds a new builder with the fields of consent. The cast below narrows the
        // generic builder type to the one fromBuilder accepts.
        GeneratedMessageLite.Builder builder = consent.toBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(builder, "this.toBuilder()");
        DeveloperConsentDsl.Dsl dsl = companion.fromBuilder((DeveloperConsentOuterClass.DeveloperConsent.Builder) builder);
        block.invoke(dsl);
        return dsl._build();
    }
}
