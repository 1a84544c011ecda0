package extensions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import callbacks2.MessageCallback
import com.google.android.material.snackbar.Snackbar

/** Dials [phoneNumber] through the contact service, from the context of the view that was tapped. */
fun Fragment.callPhone(contactService: MessageCallback, phoneNumber: String, view: View) =
    contactService.openContactPhone(view.context, phoneNumber)

/** Shows [message] over [anchor], such as a dialog's window, where the activity's own view is covered. */
fun Activity.showAppCompatDialogPopup(anchor: View, message: String) =
    Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show()
