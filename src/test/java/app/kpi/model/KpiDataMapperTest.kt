/*
 * Checks two KPI mappings. A flexible KPI item becomes a vertical bar: its bottom label is the
 * item's label, and its top label is the value, shortened when large, followed by the unit. A
 * relevance KPI written to a Parcel must read back equal to itself.
 */
package app.kpi.model

import android.os.Parcel
import app.model.KpiModel
import app.model.RelevanceModel
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KpiDataMapperTest {

    @Test
    fun barItemsCarryTheLabelBelowAndTheShortenedValueAbove() {
        // Number formatting follows the default locale; US fixes the decimal point and comma
        // grouping that the expected labels use.
        Locale.setDefault(Locale.US)
        val data = FlexibleKpiDataModel(
            items = listOf(FlexibleKpiItemModel(label = "Week 1", value = 1234567.0)),
            unitMeasurement = "hl"
        )

        val item = data.toVerticalBarKpiDataModel().items.single()

        assertEquals("Week 1", item.bottomLabel)
        // 1,234,567 is shortened to 1.23M with two decimals, while value keeps the raw number.
        assertEquals("1.23M hl", item.topLabel)
        assertEquals(1234567.0, item.value, 0.0)
    }

    @Test
    fun aSixDigitLossKeepsItsWholeValue() {
        Locale.setDefault(Locale.US)
        val data = FlexibleKpiDataModel(
            items = listOf(FlexibleKpiItemModel(label = "Week 2", value = -123456.0)),
            unitMeasurement = "hl"
        )

        // -123,456 is shown whole with comma grouping, not shortened as the million above is.
        assertEquals("-123,456 hl", data.toVerticalBarKpiDataModel().items.single().topLabel)
    }

    @Test
    fun aRelevanceKpiComesBackFromAParcelAsARelevanceKpi() {
        val kpi = RelevanceModel("kpi-brands", "Brands in store", "1", 38.4f, null)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(kpi, 0)
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0)

        assertEquals(kpi, parcel.readParcelable<KpiModel>(KpiModel::class.java.classLoader))
    }
}
