/*
 * Each public method loads the file lottie/<name>.json from assets into the given view and plays
 * it in an endless loop. Each weather kind maps to exactly one file name.
 */
package evlenia

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** The weather page's moving backgrounds, one Lottie file in assets/lottie per kind of weather. */
object LottieAnimations {
    private fun play(view: LottieAnimationView, name: String) {
        view.setAnimation("lottie/$name.json")
        // INFINITE keeps the animation looping until it is paused or cancelled on the view.
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }

    fun playClear(view: LottieAnimationView) = play(view, "clear")
    fun playWind(view: LottieAnimationView) = play(view, "wind")
    fun playCloudy(view: LottieAnimationView) = play(view, "cloudy")
    fun playRain(view: LottieAnimationView) = play(view, "rain")
    fun playSnow(view: LottieAnimationView) = play(view, "snow")
    fun playThunder(view: LottieAnimationView) = play(view, "thunder")
    fun playFog(view: LottieAnimationView) = play(view, "fog")
}
