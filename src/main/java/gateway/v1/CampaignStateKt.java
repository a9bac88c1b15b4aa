/*
 * Creates and copies CampaignState messages through a wrapper that the caller's block fills in.
 * The new-message path wraps newBuilder(), the copy path wraps state.toBuilder(), and both run the
 * block once before calling build on the wrapper.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.functions.Function1;
import evlenia.IntrinsicsKt;
import evlenia.JvmName;
import evlenia.KotlinMetadata2;
import evlenia.NotNull;
import kotlin.Unit;

@KotlinMetadata2("SMAP\nCampaignStateKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CampaignStateKt.kt\ngateway/v1/CampaignStateKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,227:1\n1#2:228\n*E\n")
public final class CampaignStateKt {
    @NotNull
    @JvmName(name = "-initializecampaignState")
    public static final CampaignStateOuterClass.CampaignState initializeCampaignState(@NotNull Function1<? super CampaignStateDslHolder.CampaignStateDsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(block, "block");
        CampaignStateDslHolder.CampaignStateDsl.Companion companion = CampaignStateDslHolder.CampaignStateDsl.Companion;
        // Starting empty, a block that sets nothing yields a CampaignState with every field at its
        // default.
        CampaignStateOuterClass.CampaignState.Builder newBuilder = CampaignStateOuterClass.CampaignState.newBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(newBuilder, "newBuilder()");
        CampaignStateDslHolder.CampaignStateDsl create = companion.create(newBuilder);
        block.invoke(create);
        return create.build();
    }

    /* Returns a copy of the message with the changes made by block applied. */
    @NotNull
    public static final CampaignStateOuterClass.CampaignState copy(@NotNull CampaignStateOuterClass.CampaignState state, @NotNull Function1<? super CampaignStateDslHolder.CampaignStateDsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(state, "<this>");
        IntrinsicsKt.checkNotNullSafe(block, "block");
        CampaignStateDslHolder.CampaignStateDsl.Companion companion = CampaignStateDslHolder.CampaignStateDsl.Companion;
        // Seeding from state keeps all its fields: a block that sets one field gives a result
        // equal to state except for that field, and state itself is not modified.
        GeneratedMessageLite.Builder builder = state.toBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(builder, "this.toBuilder()");
        // Downcast to the concrete builder type that create accepts.
        CampaignStateDslHolder.CampaignStateDsl create = companion.create((CampaignStateOuterClass.CampaignState.Builder) builder);
        block.invoke(create);
        return create.build();
    }
}
