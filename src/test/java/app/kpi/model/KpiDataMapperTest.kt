package app.kpi.model

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KpiDataMapperTest {

    @Test
    fun barItemsCarryTheLabelBelowAndTheShortenedValueAbove() {
        Locale.setDefault(Locale.US)
        val data = FlexibleKpiDataModel(
            items = listOf(FlexibleKpiItemModel(label = "Week 1", value = 1234567.0)),
            unitMeasurement = "hl"
        )

        val item = data.toVerticalBarKpiDataModel().items.single()

        assertEquals("Week 1", item.bottomLabel)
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

        assertEquals("-123,456 hl", data.toVerticalBarKpiDataModel().items.single().topLabel)
    }
}
