/*
 * Requires the phone and email of the wrapped CustomerDetails to be non-empty by registering both
 * checks with the given ValidationBuilder.
 */
package app.accountform

import app.order.model.CustomerDetails
import app.validation.ValidationBuilder

class AddressFieldsBuilder(val fields: CustomerDetails) : (ValidationBuilder) -> Unit {
    override fun invoke(builder: ValidationBuilder) {
        builder.requireNotEmpty(fields.phone, "City");
        builder.requireNotEmpty(fields.email, "State");

    }
}
