/*
 * Builds and edits UniversalRequest protobuf messages and their nested SharedData and Payload
 * parts through Dsl receivers, and reads each optional message field of those parts as a nullable
 * value. Every builder method takes a protobuf builder, wraps it with its Dsl's Companion._create,
 * runs the caller's block, and returns _build(). Only universalRequest starts from newBuilder().
 * The three copy overloads start from toBuilder(), so the source is left as it was. The OrNull
 * readers accept the OrBuilder interfaces, so they work on built messages and builders alike, and
 * each returns null whenever its matching has check is false.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import kotlin.jvm.functions.Function1;
import evlenia.Intrinsics;
import evlenia.JvmName;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.SourceDebugExtension;
import kotlin.Unit;

@SourceDebugExtension({"SMAP\nUniversalRequestKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UniversalRequestKt.kt\ngateway/v1/UniversalRequestKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,844:1\n1#2:845\n*E\n"})
public final class UniversalRequestKtKt {
   @NotNull
   @JvmName(name = "-initializeuniversalRequest")
   public static final UniversalRequestOuterClass.UniversalRequest universalRequest(@NotNull Function1<? super UniversalRequestKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      UniversalRequestKt.Dsl.Companion companion = UniversalRequestKt.Dsl.Companion;
      UniversalRequestOuterClass.UniversalRequest.Builder builder = UniversalRequestOuterClass.UniversalRequest.newBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "newBuilder()");
      UniversalRequestKt.Dsl dsl = companion._create(builder);
      // The block runs against the Dsl before _build, so nested parts set inside it are in place
      // when the request is built.
      block.invoke(dsl);
      return dsl._build();
   }

   // Java chooses among the three copy overloads by the static type of the first argument; each
   // overload returns a new message of that same type.
   @NotNull
   public static final UniversalRequestOuterClass.UniversalRequest copy(@NotNull UniversalRequestOuterClass.UniversalRequest request, @NotNull Function1<? super UniversalRequestKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(request, "<this>");
      Intrinsics.checkNotNullParameter(block, "block");
      UniversalRequestKt.Dsl.Companion companion = UniversalRequestKt.Dsl.Companion;
      GeneratedMessageLite.Builder builder = request.toBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "this.toBuilder()");
      // The cast is required because toBuilder is typed as GeneratedMessageLite.Builder here,
      // while _create needs UniversalRequest.Builder.
      UniversalRequestKt.Dsl dsl = companion._create((UniversalRequestOuterClass.UniversalRequest.Builder) builder);
      block.invoke(dsl);
      return dsl._build();
   }

   // SharedData has its own Dsl under UniversalRequestKt.SharedDataKt. The changed copy is a
   // separate message and reaches a UniversalRequest only if the caller sets it there.
   @NotNull
   public static final UniversalRequestOuterClass.UniversalRequest.SharedData copy(@NotNull UniversalRequestOuterClass.UniversalRequest.SharedData data, @NotNull Function1<? super UniversalRequestKt.SharedDataKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(data, "<this>");
      Intrinsics.checkNotNullParameter(block, "block");
      UniversalRequestKt.SharedDataKt.Dsl.Companion companion = UniversalRequestKt.SharedDataKt.Dsl.Companion;
      GeneratedMessageLite.Builder builder = data.toBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "this.toBuilder()");
      UniversalRequestKt.SharedDataKt.Dsl dsl = companion._create((UniversalRequestOuterClass.UniversalRequest.SharedData.Builder) builder);
      block.invoke(dsl);
      return dsl._build();
   }

   // Works like the SharedData overload but with the PayloadKt Dsl; any UniversalRequest that
   // already holds the original payload keeps it.
   @NotNull
   public static final UniversalRequestOuterClass.UniversalRequest.Payload copy(@NotNull UniversalRequestOuterClass.UniversalRequest.Payload payload, @NotNull Function1<? super UniversalRequestKt.PayloadKt.Dsl, Unit> block) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      Intrinsics.checkNotNullParameter(block, "block");
      UniversalRequestKt.PayloadKt.Dsl.Companion companion = UniversalRequestKt.PayloadKt.Dsl.Companion;
      GeneratedMessageLite.Builder builder = payload.toBuilder();
      Intrinsics.checkNotNullExpressionValue(builder, "this.toBuilder()");
      UniversalRequestKt.PayloadKt.Dsl dsl = companion._create((UniversalRequestOuterClass.UniversalRequest.Payload.Builder) builder);
      block.invoke(dsl);
      return dsl._build();
   }

   @Nullable
   public static final PrivacyUpdateRequestOuterClass.PrivacyUpdateRequest getPrivacyUpdateRequestOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      // Protobuf getters for unset message fields return default instances, so
      // hasPrivacyUpdateRequest is checked first to return null instead.
      return payload.hasPrivacyUpdateRequest() ? payload.getPrivacyUpdateRequest() : null;
   }

   @Nullable
   public static final UniversalRequestOuterClass.UniversalRequest.Payload getPayloadOrNull(@NotNull UniversalRequestOuterClass.UniversalRequestOrBuilder request) {
      Intrinsics.checkNotNullParameter(request, "<this>");
      // Null means no payload was set at all. A payload that was set but left empty still counts
      // as present, because has checks presence, not content.
      return request.hasPayload() ? request.getPayload() : null;
   }

   @Nullable
   public static final UniversalRequestOuterClass.UniversalRequest.SharedData getSharedDataOrNull(@NotNull UniversalRequestOuterClass.UniversalRequestOrBuilder request) {
      Intrinsics.checkNotNullParameter(request, "<this>");
      // Same presence check for sharedData, so an unset field is null rather than an empty
      // SharedData.
      return request.hasSharedData() ? request.getSharedData() : null;
   }

   @Nullable
   public static final DeveloperConsentOuterClass.DeveloperConsent getDeveloperConsentOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.SharedDataOrBuilder sharedData) {
      Intrinsics.checkNotNullParameter(sharedData, "<this>");
      // Reads from SharedDataOrBuilder, so it can be called on a SharedData builder while it is
      // still being filled.
      return sharedData.hasDeveloperConsent() ? sharedData.getDeveloperConsent() : null;
   }

   @Nullable
   public static final TestDataOuterClass.TestData getTestDataOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.SharedDataOrBuilder sharedData) {
      Intrinsics.checkNotNullParameter(sharedData, "<this>");
      // Returns null for unset testData instead of a default TestData whose fields all read as
      // zero or empty.
      return sharedData.hasTestData() ? sharedData.getTestData() : null;
   }

   @Nullable
   public static final AdDataRefreshRequestOuterClass.AdDataRefreshRequest getAdDataRefreshRequestOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      return payload.hasAdDataRefreshRequest() ? payload.getAdDataRefreshRequest() : null;
   }

   @Nullable
   public static final Timestamp getAppStartTimeOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.SharedDataOrBuilder sharedData) {
      Intrinsics.checkNotNullParameter(sharedData, "<this>");
      // Without the has check, an unset appStartTime would read as a Timestamp with seconds 0 and
      // nanos 0, which looks like a real epoch time; null avoids that mix-up.
      return sharedData.hasAppStartTime() ? sharedData.getAppStartTime() : null;
   }

   @Nullable
   public static final Timestamp getSdkStartTimeOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.SharedDataOrBuilder sharedData) {
      Intrinsics.checkNotNullParameter(sharedData, "<this>");
      // Same reasoning as appStartTime: null marks an unset sdkStartTime, distinct from a zero
      // Timestamp.
      return sharedData.hasSdkStartTime() ? sharedData.getSdkStartTime() : null;
   }

   @Nullable
   public static final PiiOuterClass.Pii getPiiOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.SharedDataOrBuilder sharedData) {
      Intrinsics.checkNotNullParameter(sharedData, "<this>");
      // Returns null for an unset pii field rather than the default Pii instance.
      return sharedData.hasPii() ? sharedData.getPii() : null;
   }

   @Nullable
   public static final TimestampsOuterClass.Timestamps getTimestampsOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.SharedDataOrBuilder sharedData) {
      Intrinsics.checkNotNullParameter(sharedData, "<this>");
      // Same name as the DiagnosticEventKtKt reader, but this one takes SharedDataOrBuilder; the
      // parameter type selects which one applies.
      return sharedData.hasTimestamps() ? sharedData.getTimestamps() : null;
   }

   @Nullable
   public static final AdRequestOuterClass.AdRequest getAdRequestOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      // Each payload reader from here down follows one pattern: the payload's has method decides
      // between the field's value and null.
      return payload.hasAdRequest() ? payload.getAdRequest() : null;
   }

   @Nullable
   public static final GetTokenEventRequestOuterClass.GetTokenEventRequest getGetTokenEventRequestOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      // Null when getTokenEventRequest is unset on the payload.
      return payload.hasGetTokenEventRequest() ? payload.getGetTokenEventRequest() : null;
   }

   @Nullable
   public static final OperativeEventRequestOuterClass.OperativeEventRequest getOperativeEventOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      // Reads the operativeEvent field via hasOperativeEvent and getOperativeEvent, returning an
      // OperativeEventRequest or null.
      return payload.hasOperativeEvent() ? payload.getOperativeEvent() : null;
   }

   @Nullable
   public static final InitializationCompletedEventRequestOuterClass.InitializationCompletedEventRequest getInitializationCompletedEventRequestOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      // Null when initializationCompletedEventRequest is unset.
      return payload.hasInitializationCompletedEventRequest() ? payload.getInitializationCompletedEventRequest() : null;
   }

   @Nullable
   public static final AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest getAdPlayerConfigRequestOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      // Null when adPlayerConfigRequest is unset.
      return payload.hasAdPlayerConfigRequest() ? payload.getAdPlayerConfigRequest() : null;
   }

   @Nullable
   public static final DiagnosticEventRequestOuterClass.DiagnosticEventRequest getDiagnosticEventRequestOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      // Returns the payload's DiagnosticEventRequest, not a single DiagnosticEvent, or null when
      // unset.
      return payload.hasDiagnosticEventRequest() ? payload.getDiagnosticEventRequest() : null;
   }

   @Nullable
   public static final InitializationRequestOuterClass.InitializationRequest getInitializationRequestOrNull(@NotNull UniversalRequestOuterClass.UniversalRequest.PayloadOrBuilder payload) {
      Intrinsics.checkNotNullParameter(payload, "<this>");
      // Null when initializationRequest is unset on the payload.
      return payload.hasInitializationRequest() ? payload.getInitializationRequest() : null;
   }
}
