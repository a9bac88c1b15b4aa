/*
 * Shows a video-summary panel that moves between idle, loading, failed and success states and
 * limits use through a persisted counter that a rewarded ad can refill. A summary-button click
 * either spends a stored use and requests a summary, or, when rewards are on and no uses remain,
 * shows a loading dialog and loads a reward ad whose start callback refills the counter and starts
 * the request. requestSummary fetches a transcript on Dispatchers.IO and passes it to the chat
 * helper. The helper's listener callbacks post text or errors back to the view and switch it to
 * success or failure. saveSummary stores the url on the fetcher and resets the panel; returning to
 * NORMAL cancels any running fetch and chat request.
 */
package com.component.gpt.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Checkable
import android.widget.FrameLayout
import com.peltalio.browser.R
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import evlenia.AppConfig
import evlenia.AppEnvironment
import evlenia.RocketChatApiHelper
import evlenia.DisplayUtils
import evlenia.DispatcherProvider
import evlenia.ForecastCallbacks
import evlenia.LoadState2
import evlenia.LoadingDialogFragment
import evlenia.RewardAdManager
import evlenia.SharedPrefs
import evlenia.SummaryViewBinding
import evlenia.VideoTranscriptFetcher
import evlenia.CommonExtKt.dismissFragmentAllowingStateLoss
import evlenia.CommonExtKt.getLastClickTime
import evlenia.CommonExtKt.isActivityAlive
import evlenia.CommonExtKt.setLastClickTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Ignores clicks that follow the previous one within [interval] ms, unless the view is checkable. */
private inline fun <T : View> T.singleClick(interval: Long, crossinline action: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // Checkable views skip the interval check. The last click time is stored per view, so with
        // 800 ms, clicks at 1000, 1500 and 1900 fire, are dropped, and fire (900 > 800).
        if (currentTimeMillis - getLastClickTime(this) > interval || this is Checkable) {
            setLastClickTime(this, currentTimeMillis)
            action(this)
        }
    }
}

@SuppressLint("RestrictedApi")
class AiVideoSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RocketChatApiHelper.ChatListener {

    private val summaryHelper: RocketChatApiHelper by lazy { RocketChatApiHelper() }
    private val contentRepository: VideoTranscriptFetcher by lazy { VideoTranscriptFetcher() }
    private var binding: SummaryViewBinding? = null

    /**
     * Holds the previous state; applyState reads it before overwriting, so NORMAL can tell whether
     * there is work to cancel.
     */
    private var state: LoadState2 = LoadState2.NORMAL
    private var dialog: LoadingDialogFragment? = null
    private var scope: CoroutineScope?
    private var animator: ValueAnimator? = null
    /**
     * Remaining uses, persisted under "sp_key_video_summary_count"; it is only spent or checked
     * when rewardEnabled is true.
     */
    private var summaryCount: Int = 0
    /**
     * The count is refilled to this after a reward ad starts; init replaces the default 3 with the
     * config value, falling back to 1.
     */
    private var summaryTimesLimit: Int = 3
    private var rewardEnabled: Boolean = false
    private var fetchJob: Job? = null
    /**
     * Records whether the current request spent a use, so onStreamError refunds only that one.
     */
    private var useTaken: Boolean = false
    /**
     * Supplies the activity for the dialog and the liveness check; when it is null no dialog is
     * shown and the ad callback treats the activity as alive.
     */
    var fragment: Fragment? = null

    init {
        state = LoadState2.NORMAL
        // start() drives heights from collapsedHeight up to heightThreshold; reverse() drives them
        // back down.
        animator = ValueAnimator.ofInt(collapsedHeight, heightThreshold)
        animator?.duration = 500
        animator?.interpolator = AccelerateDecelerateInterpolator()
        scope = DispatcherProvider.getMain()
        // Fixed once at construction; a pending ad for this slot enables reward mode and is
        // consumed at once.
        rewardEnabled = RewardAdManager.instance.hasPendingAd("tb_video_summary_rew")
        if (rewardEnabled) {
            RewardAdManager.instance.consumeAd("tb_video_summary_rew")
        }
        summaryCount = SharedPrefs.getInstance().getInt("sp_key_video_summary_count", 0)
        summaryTimesLimit = AppConfig.getInstance().getInt2("tb_get_video_summary_times", 1)

        val inflater = LayoutInflater.from(context)
        binding = SummaryViewBinding.inflate(inflater, this, true)
        // With rewards on and a count of zero or less, the ad path runs; otherwise the request
        // starts. Any FAILED from the job arrives through post, so it lands after LOADING is
        // applied here.
        binding?.summaryButton?.singleClick(800L) {
            if (rewardEnabled && summaryCount <= 0) {
                showDialog()
                showRewardAd()
            } else {
                requestSummary()
                applyState(LoadState2.LOADING)
            }
        }
        // Cancel and close both return to NORMAL, which stops a running fetch and chat request.
        binding?.cancelButton?.singleClick(800L) {
            applyState(LoadState2.NORMAL)
        }

        // Retry spends another stored use when rewards are on and the count is above zero.
        binding?.retryView?.singleClick(800L) {
            requestSummary()
            applyState(LoadState2.LOADING)
        }
        binding?.closeButton?.singleClick(800L) {
            applyState(LoadState2.NORMAL)
        }

        binding?.expandIcon?.singleClick(800L) {
            toggleExpand()
        }

        applyState(LoadState2.NORMAL)
    }

    /**
     * Each branch shows exactly one of the four containers. In reward mode, NORMAL with a count of
     * 2 shows the remaining-times string with "2"; with a count of 0 it shows the reward string
     * with summaryTimesLimit.
     */
    private fun applyState(newState: LoadState2) {
        when (newState) {
            LoadState2.NORMAL -> {
                // SUCCESS is included because each streamed chunk sets SUCCESS while the chat
                // request may still be sending more.
                if (state == LoadState2.SUCCESS || state == LoadState2.LOADING) {
                    fetchJob?.cancel()
                    summaryHelper.cancel()
                }
                binding?.idleContainer?.visibility = VISIBLE
                binding?.loadingContainer?.visibility = GONE
                binding?.failedContainer?.visibility = GONE
                binding?.successContainer?.visibility = GONE
                binding?.summaryText?.text = ""
                binding?.loadingAnimation?.cancelAnimation()
                binding?.expandIcon?.setImageLevel(MODE_ZERO)
                if (rewardEnabled) {
                    if (summaryCount > 0) {
                        binding?.rewardContainer?.visibility = GONE
                        binding?.rewardHint?.visibility = GONE
                        binding?.statusText?.text = resources.getString(R.string.video_summary_remaining_times, summaryCount.toString())
                    } else {
                        binding?.rewardContainer?.visibility = VISIBLE
                        binding?.rewardHint?.visibility = VISIBLE
                        binding?.statusText?.text = resources.getString(R.string.video_summary_reward_times, summaryTimesLimit.toString())
                    }
                } else {
                    binding?.rewardContainer?.visibility = GONE
                    binding?.rewardHint?.visibility = GONE
                    binding?.statusText?.text = resources.getString(R.string.video_summary_start)
                }

            }

            LoadState2.LOADING -> {
                binding?.idleContainer?.visibility = GONE
                binding?.loadingContainer?.visibility = VISIBLE
                binding?.failedContainer?.visibility = GONE
                binding?.successContainer?.visibility = GONE
                binding?.loadingAnimation?.playAnimation()
            }

            LoadState2.FAILED -> {
                binding?.idleContainer?.visibility = GONE
                binding?.loadingContainer?.visibility = GONE
                binding?.failedContainer?.visibility = VISIBLE
                binding?.successContainer?.visibility = GONE
                binding?.loadingAnimation?.cancelAnimation()
                // The failure toast only appears in reward mode.
                if (rewardEnabled) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                        .show(resources.getString(R.string.video_summary_failed))
                }

            }

            LoadState2.SUCCESS -> {
                binding?.idleContainer?.visibility = GONE
                binding?.loadingContainer?.visibility = GONE
                binding?.failedContainer?.visibility = GONE
                binding?.successContainer?.visibility = VISIBLE
                binding?.loadingAnimation?.cancelAnimation()
            }

            else -> {}
        }
        // Assigned last, so the NORMAL branch compares against the state being left.
        state = newState
    }

    private fun showDialog() {
        // Releasing first leaves dialog null, so a fresh LoadingDialogFragment is always created.
        releaseDialog()
        if (dialog == null) dialog = LoadingDialogFragment()
        fragment?.activity?.let { it ->
            dialog?.showFromActivity(it)
        }
    }

    /**
     * In reward mode a count of 1 becomes 0 and is persisted with useTaken true; a later
     * onStreamError puts it back to 1. useTaken is cleared first so a previous request's spend is
     * never refunded twice.
     */
    private fun requestSummary() {
        useTaken = false
        if (rewardEnabled && summaryCount > 0) {
            summaryCount--
            useTaken = true
            SharedPrefs.getInstance().putInt("sp_key_video_summary_count", summaryCount)
        }
        // The fetch runs on Dispatchers.IO; every UI change goes back through post.
        fetchJob = scope?.launch(Dispatchers.IO) {
            try {
                val content = contentRepository.fetchTranscript()
                // If NORMAL cancelled the job during the fetch, it stops here instead of sending
                // the text to the chat helper.
                if (!isActive) return@launch
                if (content.isNullOrEmpty()) {
                    post { applyState(LoadState2.FAILED) }
                    return@launch
                }
                // This view is the listener; results come back through onPartialMessage, onMessage
                // and onError2, which post to the view before touching it.
                summaryHelper.postAssistantMessage(content, this@AiVideoSummaryView)
            } catch (e: Exception) {
                // Rethrowing keeps cancellation from showing as a failure.
                if (e is CancellationException) throw e
                post { applyState(LoadState2.FAILED) }
            }
        }
    }

    /**
     * The update listener is replaced on every toggle, so only one listener is attached. A view
     * taller than heightThreshold runs start() and sets level zero; otherwise reverse() runs and
     * sets level one.
     */
    private fun toggleExpand() {
        val scrollView = binding?.scrollView
        if (scrollView == null) return
        animator?.removeAllUpdateListeners()
        animator?.addUpdateListener { valueAnimator -> applyAnimatedHeight(scrollView, valueAnimator) }
        if (scrollView.height > heightThreshold) {
            animator?.start()
            binding?.expandIcon?.setImageLevel(MODE_ZERO)
        } else {
            animator?.reverse()
            binding?.expandIcon?.setImageLevel(MODE_ONE)
        }
    }

    private fun releaseDialog() {
        dismissFragmentAllowingStateLoss(dialog)
        dialog = null
    }

    private fun showRewardAd() {
        RewardAdManager.instance.loadAdWithCallbacks(
            "tb_video_summary_rew", 6000,
            object : ForecastCallbacks() {
                // The dialog is dismissed first. If the activity is gone, no uses are granted.
                // Otherwise the count is set to the limit, e.g. 3, persisted, and requestSummary
                // at once spends one, leaving 2.
                override fun onStart2() {
                    super.onStart2()
                    releaseDialog()
                    // A null fragment or activity counts as alive.
                    val alive = fragment?.activity?.let { isActivityAlive(it) } ?: true
                    if (!alive) {
                        return
                    }
                    RewardAdManager.instance.consumeAd("tb_video_summary_rew")
                    summaryCount = summaryTimesLimit
                    SharedPrefs.getInstance().putInt("sp_key_video_summary_count", summaryCount)
                    requestSummary()
                    applyState(LoadState2.LOADING)
                }

                override fun onComplete() {
                    super.onComplete()
                    releaseDialog()

                }

                // Ad failure only dismisses the dialog and shows a toast; the count is left
                // unchanged.
                override fun onError() {
                    super.onError()
                    releaseDialog()
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                        .show(resources.getString(R.string.video_summary_ad_failed))
                }
            })
    }

    /**
     * Chunks ending in the done marker or any done prefix are dropped. Each remaining chunk
     * replaces the displayed text rather than appending to it.
     */
    override fun onPartialMessage(text: String?) {
        if (text == null) return
        if (text.endsWith(RocketChatApiHelper.DONE_MARKER)) return
        if (RocketChatApiHelper.DONE_PREFIXES.any { p -> text.endsWith(p) }) return
        post { showStreamChunk(this@AiVideoSummaryView, text) }
    }

    /**
     * A bare marker is ignored, and a trailing marker is stripped, so "abc" followed by the marker
     * shows "abc".
     */
    override fun onMessage(text: String?) {
        if (text == null) return
        if (text == RocketChatApiHelper.DONE_MARKER) return
        val clean = if (text.endsWith(RocketChatApiHelper.DONE_MARKER))
            text.substring(0, text.length - RocketChatApiHelper.DONE_MARKER.length) else text
        post { showText(this@AiVideoSummaryView, clean) }
    }

    /**
     * Nothing to do here; the message callbacks have already set SUCCESS.
     */
    override fun onComplete() {
    }

    /**
     * Any stream error, whatever its code, refunds a spent use and shows the failed state.
     */
    override fun onError2(code: String?, message: String?) {
        post { onStreamError(this@AiVideoSummaryView) }
    }

    /**
     * Resetting to NORMAL also cancels a request that is still running for the previous url.
     */
    fun saveSummary(url: String?) {
        contentRepository.url = url
        applyState(LoadState2.NORMAL)
    }

    companion object {
        private const val MODE_ZERO = 0
        private const val MODE_ONE = 1
        /**
         * Both sizes are computed once from the application's display metrics; at density 2.0,
         * heightThreshold is 126 px and collapsedHeight is 1 px.
         */
        private val heightThreshold: Int = DisplayUtils.dpToPx(AppEnvironment.application, 63f).toInt()
        private val collapsedHeight: Int = (AppEnvironment.application.resources.displayMetrics.density * 0.5f).toInt()
        private fun showText(view: AiVideoSummaryView, text: String?) {
            view.applyState(LoadState2.SUCCESS)
            view.binding?.summaryText?.text = text
        }
        /**
         * This only raises the icon to level one; it never lowers it.
         */
        private fun updateExpandIcon(view: AiVideoSummaryView) {
            val scrollView = view.binding?.scrollView
            val height = (scrollView?.getHeight() ?: 0)
            if (height > heightThreshold) {
                view.binding?.expandIcon?.setImageLevel(MODE_ONE)
            }
        }
        private fun showStreamChunk(view: AiVideoSummaryView, chunk: String?) {
            view.applyState(LoadState2.SUCCESS)
            view.binding?.summaryText?.text = chunk
            val scrollView = view.binding?.scrollView
            // Auto-scrolls to the bottom only while isMoving() is false.
            if (scrollView != null && !scrollView.isMoving()) {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
            val scrollViewForPost = view.binding?.scrollView
            // Posted so the height is read on a later main-thread turn, after the new text has had
            // a chance to lay out.
            scrollViewForPost?.post { updateExpandIcon(view) }
        }



        /**
         * Refunds a use only if this request spent one, and clears the flag so a second error
         * cannot refund again.
         */
        private fun onStreamError(view: AiVideoSummaryView) {
            if (view.useTaken) {
                view.useTaken = false
                view.summaryCount = view.summaryCount + 1
                SharedPrefs.getInstance().putInt("sp_key_video_summary_count", view.summaryCount)
            }
            view.applyState(LoadState2.FAILED)
        }


        /**
         * Runs on each animation frame: it applies the animated height and requests a new layout
         * so the size takes effect.
         */
        private fun applyAnimatedHeight(view: AiContentScrollView, animation: ValueAnimator) {
            val height = (animation.animatedValue as Int)
            view.setScrollHeight(height)
            view.requestLayout()
        }
    }
}
