/*
 * Builds AdPlayerConfigRequest messages by running a caller-supplied block against a wrapper
 * around a protobuf builder. initializeAdPlayerConfigRequest starts from an empty builder, while
 * copy starts from a builder seeded with an existing request's fields; both then invoke the block
 * once on the wrapper and return what its build call produces.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.functions.Function1;
import evlenia.IntrinsicsKt;
import evlenia.JvmName;
import evlenia.KotlinMetadata2;
import evlenia.NotNull;
import kotlin.Unit;

@KotlinMetadata2("SMAP\nAdPlayerConfigRequestKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AdPlayerConfigRequestKt.kt\ngateway/v1/AdPlayerConfigRequestKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,117:1\n1#2:118\n*E\n")
public final class AdPlayerConfigRequestKt {
    @NotNull
    @JvmName(name = "-initializeadPlayerConfigRequest")
    public static final AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest initializeAdPlayerConfigRequest(@NotNull Function1<? super AdPlayerConfigRequestDslHolder.AdPlayerConfigRequestDsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(block, "block");
        AdPlayerConfigRequestDslHolder.AdPlayerConfigRequestDsl.Companion companion = AdPlayerConfigRequestDslHolder.AdPlayerConfigRequestDsl.Companion;
        // A fresh builder means any field the block does not set keeps its default in the result.
        AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest.Builder newBuilder = AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest.newBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(newBuilder, "newBuilder()");
        AdPlayerConfigRequestDslHolder.AdPlayerConfigRequestDsl create = companion.create(newBuilder);
        // The block runs exactly once and its changes go straight into newBuilder; if it throws,
        // no message is returned.
        block.invoke(create);
        return create.build();
    }

    /* Returns a copy of the message with the changes made by block applied. */
    @NotNull
    public static final AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest copy(@NotNull AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest request, @NotNull Function1<? super AdPlayerConfigRequestDslHolder.AdPlayerConfigRequestDsl, Unit> block) {
        IntrinsicsKt.checkNotNullSafe(request, "<this>");
        IntrinsicsKt.checkNotNullSafe(block, "block");
        AdPlayerConfigRequestDslHolder.AdPlayerConfigRequestDsl.Companion companion = AdPlayerConfigRequestDslHolder.AdPlayerConfigRequestDsl.Companion;
        // toBuilder copies the request's fields into a new builder, so the block edits that
        // builder while the passed-in request, an immutable protobuf message, stays unchanged.
        GeneratedMessageLite.Builder builder = request.toBuilder();
        IntrinsicsKt.checkNotNullExpressionValue(builder, "this.toBuilder()");
        // The cast relies on toBuilder returning the request type's own Builder, which is the type
        // create accepts.
        AdPlayerConfigRequestDslHolder.AdPlayerConfigRequestDsl create = companion.create((AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest.Builder) builder);
        block.invoke(create);
        return create.build();
    }
}
