/*
 * Sends POC profile analytics to Segment. Each method takes the property map from its own builder
 * in PlanPocVisitEventBuilderProvider and adds account and visit fields. It then casts the
 * provider's analytics object to Segment's Analytics and tracks a named event with the default
 * options. The methods share no state and may be called in any order.
 */
package app.poc.analytics

import app.contact.ContactRole
import app.analytics.provider.PlanPocVisitEventBuilderProvider
import app.analytics4.AnalyticsFactory as AnalyticsProvider
import app.analytics4.PayloadUtils as PlanPocVisitEventOptions
import com.priratra.ontap.datasource.account.model.AccountModel

class GalriBexTrackerImpl(
    private val eventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val analyticsClient: AnalyticsProvider,
) : GalriBexTracker {
    override fun trackSeeMoreDetails(visitId: String, account: AccountModel) {
        // apply returns the map it was called on, so the keys put here are the ones sent with the
        // event below.
        val properties = eventBuilderProvider.seeMoreDetails().properties.apply {
            putValue("screen_name", "POC Profile See More Details")
            putValue("poc_id", account.accountId)
            putValue("poc_name", account.name)
            putValue("visit_id", visitId)
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "POC Details Expansion Card",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }

    override fun trackCodeCopy(visitId: String, account: AccountModel) {
        val properties = eventBuilderProvider.codeCopy().properties.apply {
            putValue("screen_name", "POC Profile See More Details")
            putValue("poc_id", account.accountId)
            putValue("poc_name", account.name)
            // Unlike trackSeeMoreDetails, this event and every later one also carry the account's
            // challenge id.
            putValue("challenge_id", account.challengeId)
            putValue("visit_id", visitId)
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "POC Profile Code Copy",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }

    override fun trackPhoneCopy(
        visitId: String,
        account: AccountModel,
        contactRole: ContactRole?,
    ) {
        val properties = eventBuilderProvider.phoneCopy().properties.apply {
            putValue("screen_name", "POC Profile See More Details")
            putValue("poc_id", account.accountId)
            putValue("poc_name", account.name)
            putValue("challenge_id", account.challengeId)
            putValue("visit_id", visitId)
            // A null contactRole passes null as phone_type; otherwise the role's name is sent.
            putValue("phone_type", contactRole?.name)
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "POC Profile Phone Copy",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }

    override fun trackPhoneButtonClick(
        visitId: String,
        account: AccountModel,
        contactRole: ContactRole?,
    ) {
        // Carries the same properties as trackPhoneCopy; only the builder and the event name
        // differ.
        val properties = eventBuilderProvider.phoneButtonClick().properties.apply {
            putValue("screen_name", "POC Profile See More Details")
            putValue("poc_id", account.accountId)
            putValue("poc_name", account.name)
            putValue("challenge_id", account.challengeId)
            putValue("visit_id", visitId)
            putValue("phone_type", contactRole?.name)
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "POC Profile Phone Button Clicked",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }

    override fun trackDeliveryInfoViewed(visitId: String, account: AccountModel) {
        // Uses the same field set as trackCodeCopy, sent under the delivery-info event name.
        val properties = eventBuilderProvider.deliveryInfo().properties.apply {
            putValue("screen_name", "POC Profile See More Details")
            putValue("poc_id", account.accountId)
            putValue("poc_name", account.name)
            putValue("challenge_id", account.challengeId)
            putValue("visit_id", visitId)
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "Delivery Info Fully Viewed",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }

    /**
     * Unlike the other events in this class, no screen_name is put, so only the account and visit
     * fields are sent.
     */
    override fun trackTaxIdCopy(account: AccountModel, visitId: String) {
        val properties = eventBuilderProvider.taxIdCopy().properties.apply {
            putValue("poc_id", account.accountId)
            putValue("poc_name", account.name)
            putValue("challenge_id", account.challengeId)
            putValue("visit_id", visitId)
        }
        (analyticsClient.analytics as com.segment.analytics.Analytics).track(
            "POC Profile Tax Id Copy",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }
}
