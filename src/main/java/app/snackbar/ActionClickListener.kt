/*
 * Handles a click by its integer action code and casts target to the type that code expects. Code
 * 0 dismisses a snackbar, 1 runs a lambda, 2 finishes the wallet activity, and 3 passes the
 * clicked view to a lambda. Any other code dials the phone number stored in the view's tag.
 */
package app.snackbar

import android.view.View

import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import com.dranero.android.crs.customview.CSButtonView
import com.dranero.android.crs.features.section.ui.ContactUsActivity
import contactus.SupportContactIntents

class ActionClickListener (private val action: Int, private val target: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // A target that does not match the code's type throws ClassCastException at click time,
        // not when the listener is built.
        when (action) {
            1 -> {
               val action = target as () -> Unit
               action()
            }
            2 -> (target as CoinsWalletActivity).finish()

            0 -> {
                val snackbar = target as OnTapSnackbar<*, *>
                snackbar.dismiss()
            }

            3 -> {
                val action = target as (CSButtonView) -> Unit
                action(v as CSButtonView)
            }

            else -> {
                val activity = target as ContactUsActivity
                val phoneNumber = v.tag as? String
                if (phoneNumber != null) {
                    SupportContactIntents.dialPhone(activity, phoneNumber)
                }
                // The channel is tracked even when the tag holds no string and nothing is dialed.
                activity.trackContactChannel("SUPPORT_PHONE")
            }
        }
    }
}
