/*
 * Declares analytics hooks for actions on a POC profile's details: expanding details, copying the
 * code, phone or tax id, tapping the phone button and viewing delivery info. The phone events also
 * take an optional contact role.
 */
package app.poc.analytics

import app.contact.ContactRole
import com.priratra.ontap.datasource.account.model.AccountModel

interface GalriBexTracker {
    fun trackSeeMoreDetails(visitId: String, account: AccountModel)
    fun trackCodeCopy(visitId: String, account: AccountModel)
    fun trackPhoneCopy(
        visitId: String,
        account: AccountModel,
        contactRole: ContactRole?,
    )

    fun trackPhoneButtonClick(
        visitId: String,
        account: AccountModel,
        contactRole: ContactRole?,
    )

    fun trackDeliveryInfoViewed(visitId: String, account: AccountModel)
    /**
     * Takes the account before the visit id, which is the reverse of the other methods.
     */
    fun trackTaxIdCopy(account: AccountModel, visitId: String)
}
