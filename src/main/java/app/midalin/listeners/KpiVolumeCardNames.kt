/*
 * Each getter reads a field of the binding, so the name given here and the field name reach the
 * same view.
 */
package app.midalin.listeners

import app.ui.binding.KpiVolumeCardBinding

// The volume card's views under the names VolumeKpiAdapter gives them.
internal val KpiVolumeCardBinding.galriBexKpiVolumeCardItemStateLayout get() = stateLayout
internal val KpiVolumeCardBinding.galriBexKpiVolumeCardItemGroupMonth get() = monthGroup
internal val KpiVolumeCardBinding.galriBexKpiVolumeCardItemGroupYear get() = yearGroup
/**
 * Unlike the other names here, this one has no card-item prefix; it reads highlightText.
 */
internal val KpiVolumeCardBinding.kpiValueText get() = highlightText
internal val KpiVolumeCardBinding.galriBexKpiVolumeCardItemTitleComparationMonth get() = monthComparisonText
internal val KpiVolumeCardBinding.galriBexKpiVolumeCardItemTitleComparationYear get() = yearComparisonText
