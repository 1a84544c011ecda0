/*
 * Reports an unplanned visit to Segment analytics: it takes a property bag from the event builder
 * the factory provides, fills it with account, visit and red flag fields, and sends it as the
 * "Unplanned Visit Added" track event through the wrapper's client.
 */
package app.analytics7

import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel

class SegmentZalbeRenTracker(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analyticsWrapper: PocsWithoutOrdersEventBuilderProvider
) : ZalbeRenTracker {
    override fun trackZalbeRen(model: AccountModel, visitModel: VisitModel, totalRedFlags: Int) {
        val eventBuilder = routePlanningEventBuilderProvider.provideRenderer()
        val properties = eventBuilder.properties;
        properties.putValue("challenge_id", model.challengeId)
        properties.putValue("poc_id", model.accountId)
        properties.putValue("poc_name", model.name)
        properties.putValue("screen_name", "Unplanned Visit")
        properties.putValue("visit_id", visitModel.visitId)
        properties.putValue("visit_type", visitModel.type.visitTypeToAnalytics)
        properties.putValue("total_red_flags", totalRedFlags.toLong())

        (analyticsWrapper.analyticsClient as com.segment.analytics.Analytics).track(
            "Unplanned Visit Added",
            properties,
            EmptyEventProperties.create()
        )
    }
}
