package evlenia

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.peltalio.browser.R

/**
 * Asks the user to open the location settings (GPS off, or permission denied for good); the
 * listener decides which settings page opens.
 */
class LocationSettingsDialog : DialogFragment() {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.location_settings_message)
            .setPositiveButton(R.string.location_open_settings) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.location_cancel) { _, _ -> listener?.onCancel() }
            .create()
}

/** Tells why the location is asked for, before the system permission request. */
class LocationRationaleDialog : DialogFragment() {
    interface AddressPopupListener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: AddressPopupListener? = null

    fun setListener(listener: AddressPopupListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.location_rationale_message)
            .setPositiveButton(R.string.location_allow) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.location_cancel) { _, _ -> listener?.onCancel() }
            .create()
}
