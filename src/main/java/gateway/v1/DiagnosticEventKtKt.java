/*
 * Builds and edits DiagnosticEvent protobuf messages through a Dsl receiver, and reads the event's
 * timestamps field as a nullable value. Both builder methods hand a protobuf builder to
 * DiagnosticEventKt.Dsl.Companion._create, run the caller's block on the Dsl, and return its
 * _build() result. diagnosticEvent begins from newBuilder(). copy begins from toBuilder() of an
 * existing event, so the original stays unchanged.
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

@SourceDebugExtension({"SMAP\nDiagnosticEventKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DiagnosticEventKt.kt\ngateway/v1/DiagnosticEventKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,341:1\n1#2:342\n*E\n"})
public final class DiagnosticEventKtKt {
   @NotNull
   @JvmName(name = "-initializediagnosticEvent")
   public static final DiagnosticEventRequestOuterClass.DiagnosticEvent diagnosticEvent(@NotNull Function1<? super DiagnosticEventKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      DiagnosticEventKt.Dsl.Companion companion = DiagnosticEventKt.Dsl.Companion;
      DiagnosticEventRequestOuterClass.DiagnosticEvent.Builder builder = DiagnosticEventRequestOuterClass.DiagnosticEvent.newBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()");
      DiagnosticEventKt.Dsl dsl = companion._create(builder);
      // The block must finish before _build is called, so a block that throws yields no message.
      block.invoke(dsl);
      return dsl._build();
   }

   @NotNull
   public static final DiagnosticEventRequestOuterClass.DiagnosticEvent copy(@NotNull DiagnosticEventRequestOuterClass.DiagnosticEvent event, @NotNull Function1<? super DiagnosticEventKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(event, "<this>");
      Intrinsics.checkNotNullParameter(block, "block");
      DiagnosticEventKt.Dsl.Companion companion = DiagnosticEventKt.Dsl.Companion;
      GeneratedMessageLite.Builder builder = event.toBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "this.toBuilder()");
      // toBuilder is held as GeneratedMessageLite.Builder, so it is cast to
      // DiagnosticEvent.Builder to match what _create accepts.
      DiagnosticEventKt.Dsl dsl = companion._create((DiagnosticEventRequestOuterClass.DiagnosticEvent.Builder) builder);
      block.invoke(dsl);
      return dsl._build();
   }

   @Nullable
   public static final TimestampsOuterClass.Timestamps getTimestampsOrNull(@NotNull DiagnosticEventRequestOuterClass.DiagnosticEventOrBuilder event) {
      Intrinsics.checkNotNullParameter(event, "<this>");
      // An unset timestamps field would come back from getTimestamps as a default instance rather
      // than null. Checking hasTimestamps first lets callers tell "absent" from "present but
      // empty".
      return event.hasTimestamps() ? event.getTimestamps() : null;
   }
}
