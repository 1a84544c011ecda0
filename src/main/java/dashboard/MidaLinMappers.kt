/*
 * Maps a MidaLinModel either to its persistence entity or to one concrete NamedItem. The concrete
 * type comes from matching the supplied kpiId against the KpiType ids, and each branch copies only
 * the values that type uses.
 */
package dashboard

import app.dashboard.KpiType
import app.model.CoverageModel
import app.model.DigitalAdoptionModel
import app.model.EngagementModel
import app.model.RelevanceModel
import app.model.SalesVolumeModel
import kpi.MidaLinEntity

/**
 * Copies every value, including nulls, and converts the nested kpiType to its own entity.
 */
fun MidaLinModel.toEntity(): MidaLinEntity {
    return MidaLinEntity(
        kpiType.toEntity(),
        monthKpiValue,
        percentageMonthToPreviousMonth,
        percentageMonthToMonthOfThePreviousYear,
        percentageTargetToMonth,
    )
}

@Throws(IllegalArgumentException::class)
fun MidaLinModel.toMidaLin(kpiId: String): NamedItem {
    // Callers pass the category id here, so each item in one category becomes the same concrete
    // type.
    return when (kpiId) {
        // Coverage keeps only monthKpiValue and drops all three percentages.
        KpiType.TYPE_KPI_COVERAGE.id -> {
            CoverageModel(
                kpiType.id,
                kpiType.name,
                kpiType.order,
                monthKpiValue,
            )
        }
        // For example, a sales volume id yields the month value and both month comparisons;
        // percentageTargetToMonth is dropped.
        KpiType.TYPE_KPI_SALES_VOLUME.id -> {
            SalesVolumeModel(
                kpiType.id,
                kpiType.name,
                kpiType.order,
                monthKpiValue,
                percentageMonthToPreviousMonth,
                percentageMonthToMonthOfThePreviousYear,
            )
        }
        // Digital adoption, engagement and relevance each take the target percentage followed by
        // the previous-month percentage.
        KpiType.TYPE_KPI_DIGITAL.id -> {
            DigitalAdoptionModel(
                kpiType.id,
                kpiType.name,
                kpiType.order,
                percentageTargetToMonth,
                percentageMonthToPreviousMonth,
            )
        }
        KpiType.TYPE_KPI_ENGAGEMENT.id -> {
            EngagementModel(
                kpiType.id,
                kpiType.name,
                kpiType.order,
                percentageTargetToMonth,
                percentageMonthToPreviousMonth,
            )
        }
        KpiType.TYPE_KPI_RELEVANCE.id -> {
            RelevanceModel(
                kpiType.id,
                kpiType.name,
                kpiType.order,
                percentageTargetToMonth,
                percentageMonthToPreviousMonth,
            )
        }
        else -> throw IllegalArgumentException("Can't parse unknown kpi type from entity to model")
    }
}
