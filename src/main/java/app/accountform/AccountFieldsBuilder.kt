/*
 * Checks that the account id, account name, user name and token of the wrapped TicketUser are not
 * empty, registering each check with the given ValidationBuilder.
 */
package app.accountform

import app.order.model.TicketUser
import app.validation.ValidationBuilder

class AccountFieldsBuilder(val accountFields: TicketUser) : (ValidationBuilder) -> Unit {
    override fun invoke(builder: ValidationBuilder) {
        builder.requireNotEmpty(accountFields.accountId, "AccountId");
        builder.requireNotEmpty(accountFields.accountName, "AccountName");
        builder.requireNotEmpty(accountFields.userName, "Name");
        builder.requireNotEmpty(accountFields.token, "Token");
    }
}
