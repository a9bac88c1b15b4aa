/*
 * Shows a notice screen with HTML-formatted description text. The screen closes when either of two
 * close views is tapped, or otherwise after five seconds. onCreate sets the layout and status bar
 * colour, then looks up each view by id and attaches a handler only if that view exists in the
 * layout. The timed close runs as a hand-written suspend lambda launched on the main dispatcher.
 * It checks that the activity is still alive before finishing, so an earlier tap does not lead to
 * a second finish.
 */
package renvavik;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import evlenia.ActivityUtils;
import kotlin.coroutines.Continuation;
import evlenia.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import evlenia.CoroutineSingletons;
import evlenia.DispatcherProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import evlenia.FunctionBase;
import evlenia.NotNull;
import evlenia.Nullable;
import com.peltalio.browser.R;
import evlenia.ResultKt;
import evlenia.StringDecoder;
import evlenia.SuspendLambda;
import kotlin.Unit;

public final class SplashActivity4 extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash_notice);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would abort onCreate at this point.
        this.getWindow().setStatusBarColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        TextView tvDescription = this.findViewById(R.id.tv_description);
        if (tvDescription != null) {
            // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines, matching the
            // older Html.fromHtml output.
            tvDescription.setText(HtmlCompat.fromHtml(this.getString(R.string.description_html), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        View ivClose = this.findViewById(R.id.iv_close);
        if (ivClose != null) {
            // Adapter for ActivityUtils.setOnClick, which takes a Function1. The generic invoke
            // casts its argument to View, runs the typed overload and returns Unit, as a Kotlin
            // function value must.
            final class CloseListenerA extends FunctionBase implements Function1 {

                @Override
                public Object invoke(Object arg) {
                    this.invoke((View) arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull View it) {
                    SplashActivity4.this.finish();
                }

                CloseListenerA() {
                    super(1);
                }
            }

            ActivityUtils.setOnClick(ivClose, new CloseListenerA());
        }

        View ivCf = this.findViewById(R.id.iv_cf);
        if (ivCf != null) {
            // Same close behaviour as CloseListenerA, bound to the second close view.
            final class CloseListenerB extends FunctionBase implements Function1 {

                @Override
                public Object invoke(Object arg) {
                    this.invoke((View) arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull View it) {
                    SplashActivity4.this.finish();
                }

                CloseListenerB() {
                    super(1);
                }
            }

            ActivityUtils.setOnClick(ivCf, new CloseListenerB());
        }

        View btDisplay = this.findViewById(R.id.bt_display);
        if (btDisplay != null) {
            btDisplay.setOnClickListener(view -> onButtonClick(view));
        }

        // Closes the screen after five seconds if it is still alive.
        final class DelayedFinishTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * State of the suspend machine: 0 before the delay starts, 1 after resuming from it.
             * Any other value reaching invokeSuspend is an invalid state and throws.
             */
            public int label;

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                Object suspended = CoroutineSingletons.getCoroutineSuspended();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // On resume, result carries the outcome of delay. A failure such as
                    // cancellation is rethrown here, so the finish below is skipped.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // label is set before calling delay so that, when the coroutine resumes,
                    // invokeSuspend takes the resume branch instead of starting a second delay.
                    this.label = 1;
                    // When delay suspends, it returns the COROUTINE_SUSPENDED marker and this
                    // frame passes it up. The dispatcher later calls invokeSuspend again with
                    // label 1.
                    if (DelayKt.delay(5000L, this) == suspended) {
                        return suspended;
                    }
                }
                // A close tap may already have finished the activity during the five seconds; this
                // check avoids finishing it again.
                if (ActivityUtils.isAlive(SplashActivity4.this)) {
                    SplashActivity4.this.finish();
                }
                return Unit.INSTANCE;
            }

            public DelayedFinishTask(Continuation<? super DelayedFinishTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // Each create yields a fresh instance with label 0, so invoke always starts the
                // machine from the beginning.
                return (Continuation<Unit>) (Continuation) new DelayedFinishTask((Continuation) completion);
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
                return ((DelayedFinishTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Launched on the main dispatcher so that the eventual finish call runs on the UI thread.
        CoroutineBuilders.launch(DispatcherProvider.getMain(), null, null, new DelayedFinishTask(null), 3, null);
    }

    public static final void onButtonClick(View it) {
    }
}
