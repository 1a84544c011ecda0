/*
 * Holds an empty TicketUser and passes itself to the given action during construction.
 */
package app.accountform

import app.order.model.TicketUser
import app.support3.AccountSessionBuilder

internal class AccountFormBuilder(action: AccountSessionBuilder) {
    val accountFields = TicketUser()

    init {
        action(this)
    }



}
