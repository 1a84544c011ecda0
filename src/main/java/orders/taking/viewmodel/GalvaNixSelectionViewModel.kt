/*
 * Holds the payment method and delivery window picked on other screens as single-shot events. It
 * merges whichever of them are set into a checkout request body.
 */
package orders.taking.viewmodel

import androidx.lifecycle.ViewModel
import app.checkout.request.CartBodyRequestModel
import app.checkout.request.DeliveryModel
import events.SingleLiveEvent
import ui.model.DeliveryWindowsUiModel
import ui.model.PaymentMethodsUiModel

class GalvaNixSelectionViewModel : ViewModel() {

    val paymentMethodSelection = SingleLiveEvent<PaymentMethodsUiModel>()
    /**
     * Both public names refer to the same event objects as the fields they alias.
     */
    val paymentMethodSelections: SingleLiveEvent<PaymentMethodsUiModel> = paymentMethodSelection
    val deliveryDateSelection = SingleLiveEvent<DeliveryWindowsUiModel>()
    val deliveryDateSelections: SingleLiveEvent<DeliveryWindowsUiModel> = deliveryDateSelection

    /** Leaving the delivery windows screen by back drops the window chosen there. */
    fun clearDeliveryWindows() {
        deliveryDateSelection.value = null
    }

    fun buildOrderDetails(): CartBodyRequestModel {
        // The request starts from its defaults, and each selection that is present overwrites only
        // its own fields through copy.
        var requestModel = CartBodyRequestModel()

        paymentMethodSelection.value?.model?.let {
            requestModel = requestModel.copy(
                paymentMethod = it.paymentMethod,
                paymentTerm = it.paymentTerm
            )
        }

        deliveryDateSelection.value?.deliveryWindowsModel?.let {
            requestModel = requestModel.copy(
                deliveryWindowId = it.id,
                delivery = DeliveryModel(it.deliveryDate.toString())
            )
        }

        return requestModel
    }
}
