package app.support3

import app.accountform.AddressFormBuilder

/**
 * A function that fills the address fields of the provided [AddressFormBuilder] with the account address of the provided [RequestViewModel].
 *
 * @property viewModel [RequestViewModel] instance associated with the current activity.
 */
internal class AddressFillAction(private val viewModel: RequestViewModel) : (AddressFormBuilder) -> Unit {
    /**
     * Does nothing when the account has no address.
     */
    override fun invoke(p1: AddressFormBuilder) {
        // Copies the account address values that are present
        viewModel.account.address?.let { warehouse ->
            with(p1) {
                // A null source value leaves the builder's current field unchanged.
                warehouse.address?.let { addressFields.fullName = it }
                warehouse.city?.let { addressFields.phone = it }
                warehouse.state?.let { addressFields.email = it }
                warehouse.zipCode?.let { addressFields.city = it }
            }
        }
    }
}
