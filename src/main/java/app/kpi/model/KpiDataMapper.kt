package app.kpi.model

import app.kpi2.SimpleListKpiDataModel
import zentetec.model.ZenteTecDataModel
import kpi.entity.FlexibleKpiDataEntity
import kpi.vertical.VerticalBarKpiDataModel

/**
 * BarKpiDataModel
 */
fun FlexibleKpiDataModel.toVerticalBarKpiDataModel() =
    VerticalBarKpiDataModel(
        items = items?.map { it.toVerticalBarKpiItemModel(unitMeasurement ?: "") }?.toMutableList() ?: emptyList(),
        percentages = percentages?.map { it.toVerticalBarKpiParcentageModel() } ?: emptyList()
    )

/**
 * ZenteTecDataModel
 */
fun FlexibleKpiDataModel.toZenteTecDataModel() =
    ZenteTecDataModel(
        items = items?.map { it.toZenteTecItemModel() } ?: emptyList()
    )

/**
 * ListKpiDataModel
 */
fun FlexibleKpiDataModel.toSimpleListKpiDataModel() =
    SimpleListKpiDataModel(
        items = items?.map { it.toSimpleListKpiItemModel() } ?: emptyList()
    )

/**
 * Kpi Entity
 */
fun FlexibleKpiDataModel.toEntity() =
    FlexibleKpiDataEntity(
        items = items?.map { it.toEntity() } ?: emptyList(),
        percentages = percentages?.map { it.toEntity() } ?: emptyList(),
        unitMeasurement = unitMeasurement
    )
