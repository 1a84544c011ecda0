/*
 * Turns profile and performance actions into Segment events; each method takes its property set
 * from its own factory of the registry, adds its keys and sends it through the private track
 * helper.
 */
package app.tracking

import app.analytics4.AnalyticsFactory
import app.analytics4.PayloadUtils
import app.factory3.FactoryRegistry
import com.segment.analytics.Properties

/** Sends what the rep does on the profile and performance screens to Segment. */
class ProfileEventTracker(
    private val analytics: AnalyticsFactory,
    private val factories: FactoryRegistry
) : ProfileEvents {

    /**
     * position is widened to Long before it is put, as every numeric property in this tracker is.
     */
    override fun trackCategoryViewed(position: Int, pillar: String, category: String) {
        val properties = factories.createFactoryK().properties
        properties.putValue("position", position.toLong())
        properties.putValue("pillar", pillar)
        properties.putValue("category", category)
        track("Performance Category Viewed", properties)
    }

    /**
     * Both positions go as Long; for example, the second KPI of the first category sends
     * category_position 0 and kpi_position 1 only if the caller counts from zero, since the values
     * are passed through unchanged.
     */
    override fun trackSyviRelCardViewed(
        categoryPosition: Int,
        kpiPosition: Int,
        categoryId: String,
        categoryTitle: String,
        kpiName: String
    ) {
        val properties = factories.createFactoryZ().properties
        properties.putValue("category_position", categoryPosition.toLong())
        properties.putValue("kpi_position", kpiPosition.toLong())
        properties.putValue("category_id", categoryId)
        properties.putValue("category_title", categoryTitle)
        properties.putValue("kpi_name", kpiName)
        track("KPI Card Viewed", properties)
    }

    /**
     * Sends the factory's property set with no keys added.
     */
    override fun trackTakePhotoClicked() = track("Profile Photo Clicked", factories.createFactoryX().properties)

    override fun trackPhotoSource(source: String) {
        val properties = factories.createFactoryG().properties
        properties.putValue("source", source)
        track("Profile Photo Source Selected", properties)
    }

    /**
     * The flag is sent as a Boolean property.
     */
    override fun trackLogoff(hasNoSyncedData: Boolean) {
        val properties = factories.createFactoryJ().properties
        properties.putValue("has_no_synced_data", hasNoSyncedData)
        track("Logoff Clicked", properties)
    }

    /**
     * The one place options are attached, so every event of this class uses
     * PayloadUtils.defaultOptions().
     */
    private fun track(event: String, properties: Properties) =
        analytics.analytics.track(event, properties, PayloadUtils.defaultOptions())
}
