/*
 * Holds an empty CustomerDetails and passes itself to the given action during construction.
 */
package app.accountform

import app.order.model.CustomerDetails
import app.support3.AddressFillAction

internal class AddressFormBuilder(action: AddressFillAction) {
    val addressFields = CustomerDetails()

    init {
        action(this)
    }



}
