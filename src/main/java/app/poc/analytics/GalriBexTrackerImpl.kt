package app.poc.analytics

import app.contact.ContactRole
import app.quaterix.factory.PlanPocVisitEventBuilderProvider
import app.quaterix.factory.AnalyticsProvider
import app.quaterix.factory.PlanPocVisitEventOptions
import com.priratra.ontap.datasource.account.model.AccountModel

class GalriBexTrackerImpl(
    private val eventBuilderProvider: PlanPocVisitEventBuilderProvider,
    private val analyticsClient: AnalyticsProvider,
) : GalriBexTracker {
    /**
     * Builder and event name differ: seeMoreDetails is sent as "POC Details Expansion Card"; no
     * challenge_id is passed.
     */
    override fun trackSeeMoreDetails(visitId: String, account: AccountModel) {
        val properties = eventBuilderProvider.seeMoreDetails().properties.apply {
            // This screen name is shared by every profile event except the tax id copy.
            h("POC Profile See More Details", "screen_name")
            h(account.accountId, "poc_id")
            h(account.name, "poc_name")
            h(visitId, "visit_id")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
            "POC Details Expansion Card",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }

    override fun trackCodeCopy(visitId: String, account: AccountModel) {
        val properties = eventBuilderProvider.codeCopy().properties.apply {
            h("POC Profile See More Details", "screen_name")
            h(account.accountId, "poc_id")
            h(account.name, "poc_name")
            h(account.challengeId, "challenge_id")
            h(visitId, "visit_id")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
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
            h("POC Profile See More Details", "screen_name")
            h(account.accountId, "poc_id")
            h(account.name, "poc_name")
            h(account.challengeId, "challenge_id")
            h(visitId, "visit_id")
            // A null contactRole passes a null phone_type.
            h(contactRole?.name, "phone_type")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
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
        // Same properties as trackPhoneCopy; only the builder and the event name differ.
        val properties = eventBuilderProvider.phoneButtonClick().properties.apply {
            h("POC Profile See More Details", "screen_name")
            h(account.accountId, "poc_id")
            h(account.name, "poc_name")
            h(account.challengeId, "challenge_id")
            h(visitId, "visit_id")
            h(contactRole?.name, "phone_type")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
            "POC Profile Phone Button Clicked",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }

    override fun trackDeliveryInfoViewed(visitId: String, account: AccountModel) {
        // Built by deliveryInfo but sent as "Delivery Info Fully Viewed".
        val properties = eventBuilderProvider.deliveryInfo().properties.apply {
            h("POC Profile See More Details", "screen_name")
            h(account.accountId, "poc_id")
            h(account.name, "poc_name")
            h(account.challengeId, "challenge_id")
            h(visitId, "visit_id")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
            "Delivery Info Fully Viewed",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }

    override fun trackTaxIdCopy(account: AccountModel, visitId: String) {
        // Unlike the other profile events, no screen_name is passed.
        val properties = eventBuilderProvider.taxIdCopy().properties.apply {
            h(account.accountId, "poc_id")
            h(account.name, "poc_name")
            h(account.challengeId, "challenge_id")
            h(visitId, "visit_id")
        }
        (analyticsClient.analytics as com.segment.analytics.b_2).g(
            "POC Profile Tax Id Copy",
            properties,
            PlanPocVisitEventOptions.defaultOptions(),
        )
    }
}
