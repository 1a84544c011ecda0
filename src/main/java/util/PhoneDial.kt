package util

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import callbacks2.MessageCallback
import com.google.android.material.snackbar.Snackbar
import com.priratra.beesforce.R

/**
 * Opens the dialer on [phoneNumber] through [messageCallback]. With no app that dials, the user is
 * told so on [view] instead.
 */
fun dialPhone(fragment: Fragment, messageCallback: MessageCallback, phoneNumber: String?, view: View) {
    val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
    if (dial.resolveActivity(fragment.requireActivity().packageManager) != null) {
        messageCallback.openContactPhone(fragment.requireContext(), phoneNumber)
    } else {
        Snackbar.make(view, R.string.common_snackbar_no_phone_call_app_error_message, Snackbar.LENGTH_LONG).show()
    }
}
