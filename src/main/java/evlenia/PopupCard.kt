/*
 * Wraps a focusable, wrap-content PopupWindow that closes on a touch outside it and is made
 * through the nested builder; showAsDropDown places it under an anchor and returns the card for
 * chaining.
 */
package evlenia

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A small popup that drops down from an anchor view and closes on an outside touch. */
class PopupCard private constructor(private val window: PopupWindow) {

    fun showAsDropDown(anchor: View?, x: Int, y: Int): PopupCard {
        // A null anchor leaves the popup unshown, yet the card is still returned.
        if (anchor != null) window.showAsDropDown(anchor, x, y)
        return this
    }

    fun dismiss() = window.dismiss()

    class Builder(private val context: Context) {
        private var view: View? = null

        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        // Without a setView call, an empty View made from the context fills the window.
        fun create(): PopupCard = PopupCard(
            PopupWindow(view ?: View(context), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true).apply { isOutsideTouchable = true }
        )
    }
}
