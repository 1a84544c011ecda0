/*
 * Converts flexible KPI models into stored entities and into chart-specific display models.
 * toEntity copies each field one to one, stores the chart type by its enum name, and converts the
 * nested data with its own toEntity. toSpecificModel picks a display model for each chart type. It
 * parses the updatedAt string with one fixed pattern and converts the data with the helper that
 * matches that type.
 */
package app.kpi.model

import androidx.room.DateUtils
import app.dashboard.DisplayType
import zentetec.model.ZenteTecModel
import kpi.entity.FlexibleKpiEntity
import kpi.vertical.VerticalBarKpiModel
import app.kpi2.SimpleListKpiModel

fun FlexibleKpiModel.toEntity(): FlexibleKpiEntity {
    return FlexibleKpiEntity(
        id = this.id,
        documentId = this.documentId,
        vendorAccountId = this.vendorAccountId,
        vendorId = this.vendorId,
        chartType = this.chartType.name,
        title = this.title,
        orderInAppScreen = this.orderInAppScreen,
        data = this.data.toEntity(),
        updatedAt = this.updatedAt,
        updatedBy = this.updatedBy,
    )
}

fun List<FlexibleKpiModel>.toSpecificModel(): List<FlexibleKpi> {
    return this.mapNotNull { model ->
        when (model.chartType) {
            DisplayType.BINARY -> ZenteTecModel(
                title = model.title,
                updatedAt = DateUtils.parseDateTime(model.updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                data = model.data.toZenteTecDataModel(),
            )

            DisplayType.VERTICAL_BAR -> VerticalBarKpiModel(
                title = model.title,
                updatedAt = DateUtils.parseDateTime(model.updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                data = model.data.toVerticalBarKpiDataModel(),
            )

            DisplayType.SIMPLE_LIST -> SimpleListKpiModel(
                title = model.title,
                updatedAt = DateUtils.parseDateTime(model.updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                data = model.data.toSimpleListKpiDataModel(),
            )

            // An UNKNOWN type yields null, which mapNotNull drops, so the output list can be
            // shorter than the input.
            DisplayType.UNKNOWN -> null
        }
    }
}
