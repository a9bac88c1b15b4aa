/*
 * Produces RequestRetryPolicy messages from a block that edits an
 * AbstractKey.RequestRetryPolicyDsl wrapper. One entry point wraps an empty builder, the other
 * wraps a builder holding an existing policy's fields; either way the block runs once and the
 * wrapper's build gives the result.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.functions.Function1;
import evlenia.IntrinsicsKt;
import evlenia.JvmName;
import evlenia.KotlinMetadata2;
import evlenia.NotNull;
import kotlin.Unit;

@KotlinMetadata2("SMAP\nRequestRetryPolicyKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RequestRetryPolicyKt.kt\ngateway/v1/RequestRetryPolicyKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,191:1\n1#2:192\n*E\n")
public final class RequestRetryPolicyKt {
    @NotNull
    @JvmName(name = "-initializerequestRetryPolicy")
    public static final NativeConfigurationOuterClass.RequestRetryPolicy initializeRequestRetryPolicy(@NotNull Function1<? super AbstractKey.RequestRetryPolicyDsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(block, "block");
        // Only a local alias for the static Companion; create on it does the wrapping.
        AbstractKey.RequestRetryPolicyDsl.Companion companion = AbstractKey.RequestRetryPolicyDsl.Companion;
        NativeConfigurationOuterClass.RequestRetryPolicy.Builder newBuilder = NativeConfigurationOuterClass.RequestRetryPolicy.newBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(newBuilder, "newBuilder()");
        AbstractKey.RequestRetryPolicyDsl create = companion.create(newBuilder);
        // Changes made by the block act on newBuilder through the wrapper, so they are in place
        // before build runs.
        block.invoke(create);
        return create.build();
    }

    /* Returns a copy of the message with the changes made by block applied. */
    @NotNull
    public static final NativeConfigurationOuterClass.RequestRetryPolicy copy(@NotNull NativeConfigurationOuterClass.RequestRetryPolicy policy, @NotNull Function1<? super AbstractKey.RequestRetryPolicyDsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(policy, "<this>");
        IntrinsicsKt.checkNotNullSafe(block, "block");
        AbstractKey.RequestRetryPolicyDsl.Companion companion = AbstractKey.RequestRetryPolicyDsl.Companion;
        // Seeding from policy means the returned message keeps every field the block leaves alone,
        // while policy stays as it was.
        GeneratedMessageLite.Builder builder = policy.toBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(builder, "this.toBuilder()");
        AbstractKey.RequestRetryPolicyDsl create = companion.create((NativeConfigurationOuterClass.RequestRetryPolicy.Builder) builder);
        block.invoke(create);
        return create.build();
    }
}
