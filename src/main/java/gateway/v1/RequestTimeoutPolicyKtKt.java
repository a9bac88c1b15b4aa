/*
 * Builds and edits RequestTimeoutPolicy protobuf messages through a Dsl receiver. Each builder
 * method creates a Dsl over a protobuf builder with Companion._create, runs the caller's block on
 * it, and returns _build(). requestTimeoutPolicy starts from an empty newBuilder(). copy starts
 * from an existing policy's toBuilder(), so its fields are the starting values and the source
 * policy is not changed.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.functions.Function1;
import evlenia.Intrinsics;
import evlenia.JvmName;
import evlenia.NotNull;
import evlenia.SourceDebugExtension;
import kotlin.Unit;

@SourceDebugExtension({"SMAP\nRequestTimeoutPolicyKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RequestTimeoutPolicyKt.kt\ngateway/v1/RequestTimeoutPolicyKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,135:1\n1#2:136\n*E\n"})
public final class RequestTimeoutPolicyKtKt {
   @NotNull
   @JvmName(name = "-initializerequestTimeoutPolicy")
   public static final NativeConfigurationOuterClass.RequestTimeoutPolicy requestTimeoutPolicy(@NotNull Function1<? super RequestTimeoutPolicyKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      RequestTimeoutPolicyKt.Dsl.Companion companion = RequestTimeoutPolicyKt.Dsl.Companion;
      NativeConfigurationOuterClass.RequestTimeoutPolicy.Builder builder = NativeConfigurationOuterClass.RequestTimeoutPolicy.newBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()");
      RequestTimeoutPolicyKt.Dsl dsl = companion._create(builder);
      // Fields the block does not set keep the builder's values: protobuf defaults here, the
      // source policy's values in copy.
      block.invoke(dsl);
      return dsl._build();
   }

   @NotNull
   public static final NativeConfigurationOuterClass.RequestTimeoutPolicy copy(@NotNull NativeConfigurationOuterClass.RequestTimeoutPolicy policy, @NotNull Function1<? super RequestTimeoutPolicyKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(policy, "<this>");
      Intrinsics.checkNotNullParameter(block, "block");
      RequestTimeoutPolicyKt.Dsl.Companion companion = RequestTimeoutPolicyKt.Dsl.Companion;
      GeneratedMessageLite.Builder builder = policy.toBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "this.toBuilder()");
      // The cast narrows the generic GeneratedMessageLite.Builder from toBuilder to the policy's
      // own Builder that _create expects.
      RequestTimeoutPolicyKt.Dsl dsl = companion._create((NativeConfigurationOuterClass.RequestTimeoutPolicy.Builder) builder);
      block.invoke(dsl);
      return dsl._build();
   }
}
