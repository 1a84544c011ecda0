/*
 * Runs the same call flow as CallPhoneAction for the details fragment reached through this alias.
 * More than one phone opens a picker sheet; otherwise the call is recorded and one number is
 * dialed.
 */
package galribex.view

import android.view.View
import util.dialPhone
import com.priratra.ontap.galribex.galribex.view.MultiplePhonesBottomSheetFragment
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment as OldGalriBexDetailsFragment

class OldCallPhoneAction(private val fragment: OldGalriBexDetailsFragment) :
    (View?) -> Unit {
    override fun invoke(view: View?) {
        with(fragment) {
            // Only an explicit false opens the picker, so a null account is dialed instead.
            if (galriBexDetailsViewModel.account?.hasJustOnePhone() == false) MultiplePhonesBottomSheetFragment.Launcher.show(
                parentFragmentManager,
                account.value,
                visitId.value
            )
            else view?.let {
                with(galriBexDetailsViewModel) {
                    // The owner phone is used when present, otherwise getFallbackPhone().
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
