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
