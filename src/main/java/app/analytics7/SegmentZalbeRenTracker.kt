package app.analytics7

import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel

class SegmentZalbeRenTracker(
    private val routePlanningEventBuilderProvider: ComponentFactory,
    private val analyticsWrapper: PocsWithoutOrdersEventBuilderProvider
) : ZalbeRenTracker {
    /**
     * Sends "Unplanned Visit Added" with account, visit and red-flag properties and an empty third
     * argument.
     */
    override fun trackZalbeRen(model: AccountModel, visitModel: VisitModel, totalRedFlags: Int) {
        val eventBuilder = routePlanningEventBuilderProvider.provideRenderer()
        val properties = eventBuilder.properties;
        properties.h(model.challengeId, "challenge_id")
        properties.h(model.accountId, "poc_id")
        properties.h(model.name, "poc_name")
        // The screen name is fixed, whatever screen the call comes from.
        properties.h("Unplanned Visit", "screen_name")
        properties.h(visitModel.visitId, "visit_id")
        // Uses the visit type's analytics label, not its enum name.
        properties.h(visitModel.type.visitTypeToAnalytics, "visit_type")
        // The count is added as a Long, not an Int.
        properties.h(totalRedFlags.toLong(), "total_red_flags")

        (analyticsWrapper.analyticsClient as com.segment.analytics.Analytics).track(
            "Unplanned Visit Added",
            properties,
            EmptyEventProperties.create()
        )
    }
}
