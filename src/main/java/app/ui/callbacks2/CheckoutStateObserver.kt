package app.ui.callbacks2

import androidx.lifecycle.Observer
import app.galvanix.state.GalvaNixError
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCheckoutFragment
import errors.ErrorType

/**
 * The checkout's place-order outcome: a placed order (Cancelled) opens home, which tells that the
 * order was placed, and closes order taking; a refused order shows the backend's message; a failure
 * without one shows the generic error.
 */
class CheckoutStateObserver(private val fragment: GalvaNixCheckoutFragment) : Observer<GalvaNixError> {
    override fun onChanged(value: GalvaNixError) {
        when (value) {
            GalvaNixError.Cancelled -> {
                fragment.sessionService.onAttach(fragment.requireContext())
                fragment.requireActivity().finish()
            }
            is GalvaNixError.OrderValidationError -> fragment.showTransientSnackbar(value.errorMessage)
            GalvaNixError.Cleared -> fragment.showPersistentSnackbar(ErrorType.GENERIC, false)
            else -> Unit
        }
    }
}
