/*
 * Parcelable coverage entry whose KPI value is its consumption rendered as text.
 */
package app.model

import android.os.Parcelable
import dashboard.NamedItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoverageModel(
    override val id: String,
    override val name: String,
    val order: String,
    val consumption: Float?
) : KpiItem, NamedItem, Parcelable {
    /**
     * A null consumption yields the text "null".
     */
    override val kpiValue: String
        get() = consumption.toString()

    fun wasConsumed(): Boolean {
        // A null, zero or negative consumption counts as not consumed.
        return consumption?.let { it > 0 } ?: false
    }
}
