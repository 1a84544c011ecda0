/*
 * Handles a tap on the call control of the details sheet. If the account is known to have more
 * than one phone, a bottom sheet opens so the user can pick one. Otherwise the call is recorded
 * and one number is dialed through the shared dial helper.
 */
package galribex.view

import android.view.View
import util.dialPhone
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment
import com.priratra.ontap.galribex.galribex.view.MultiplePhonesBottomSheetFragment

class CallPhoneAction(private val fragment: GalriBexDetailsFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        with(fragment) {
            // Only an explicit false opens the picker, so a null account goes to the dial branch.
            if (galriBexDetailsViewModel.account?.hasJustOnePhone() == false) MultiplePhonesBottomSheetFragment.Launcher.show(
                parentFragmentManager,
                accountModel,
                visitId.value
            )
            else view?.let {
                with(galriBexDetailsViewModel) {
                    // The owner phone comes first, and getFallbackPhone() is used when the account
                    // or its owner phone is null.
                    val phone = account?.ownerPhone ?: getFallbackPhone()
                    onCallClicked()
                    dialPhone(
                        fragment,
                        analyticsService.value,
                        phone,
                        it
                    )
                }
            }
        }
    }
}
