/*
 * Builds and edits AdDataRefreshResponse protobuf messages through a Dsl receiver, and reads the
 * response's error field as a nullable value. Both builder methods follow the same path: get a
 * protobuf builder, pass it to Dsl.Companion._create, run the caller's block on that Dsl, then
 * return dsl._build(). adDataRefreshResponse starts from an empty newBuilder(). copy starts from
 * the existing message's toBuilder(), so the source message is left as it was.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.functions.Function1;
import evlenia.Intrinsics;
import evlenia.JvmName;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.SourceDebugExtension;
import kotlin.Unit;

@SourceDebugExtension({"SMAP\nAdDataRefreshResponseKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AdDataRefreshResponseKt.kt\ngateway/v1/AdDataRefreshResponseKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,170:1\n1#2:171\n*E\n"})
public final class AdDataRefreshResponseKtKt {
   @NotNull
   @JvmName(name = "-initializeadDataRefreshResponse")
   public static final AdDataRefreshResponseOuterClass.AdDataRefreshResponse adDataRefreshResponse(@NotNull Function1<? super AdDataRefreshResponseKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      AdDataRefreshResponseKt.Dsl.Companion companion = AdDataRefreshResponseKt.Dsl.Companion;
      AdDataRefreshResponseOuterClass.AdDataRefreshResponse.Builder builder = AdDataRefreshResponseOuterClass.AdDataRefreshResponse.newBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()");
      AdDataRefreshResponseKt.Dsl dsl = companion._create(builder);
      // The block runs on the Dsl before _build, so whatever it sets is in place when the message
      // is built.
      block.invoke(dsl);
      return dsl._build();
   }

   @NotNull
   public static final AdDataRefreshResponseOuterClass.AdDataRefreshResponse copy(@NotNull AdDataRefreshResponseOuterClass.AdDataRefreshResponse response, @NotNull Function1<? super AdDataRefreshResponseKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      Intrinsics.checkNotNullParameter(block, "block");
      AdDataRefreshResponseKt.Dsl.Companion companion = AdDataRefreshResponseKt.Dsl.Companion;
      GeneratedMessageLite.Builder builder = response.toBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "this.toBuilder()");
      // The cast is needed because toBuilder is typed here as the generic
      // GeneratedMessageLite.Builder, while _create takes the response's own Builder type.
      AdDataRefreshResponseKt.Dsl dsl = companion._create((AdDataRefreshResponseOuterClass.AdDataRefreshResponse.Builder) builder);
      block.invoke(dsl);
      return dsl._build();
   }

   @Nullable
   public static final ErrorOuterClass.Error getErrorOrNull(@NotNull AdDataRefreshResponseOuterClass.AdDataRefreshResponseOrBuilder response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      // hasError must be checked first: protobuf getError on an unset message field returns the
      // default Error instance, never null, so this is the only way to map "not set" to null.
      return response.hasError() ? response.getError() : null;
   }
}
