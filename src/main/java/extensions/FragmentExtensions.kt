package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Adds screen to the container view under tag, in one transaction. */
fun FragmentActivity.addFragment(screen: Fragment, tag: String, container: Int) {
    supportFragmentManager
        .beginTransaction()
        .add(container, screen, tag)
        .commit()
}

/** Dials [phoneNumber] from this fragment, as [util.dialPhone] does. */
fun Fragment.callPhone(messageCallback: callbacks2.MessageCallback, phoneNumber: String?, view: android.view.View) =
    util.dialPhone(this, messageCallback, phoneNumber, view)

/** Tells the user [message] in a snackbar over [view], such as an open dialog's decor view. */
fun android.app.Activity.showAppCompatDialogPopup(view: android.view.View, message: String) =
    com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
