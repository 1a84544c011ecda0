package com.priratra.ontap.galribex.midalin.view

import app.midalin.listeners.FlexibleKpiAdapter
import app.ui.binding.FlexibleKpiFragmentBinding
import app.ui.list.BaseItem
import emptystate.EmptyState
import extensions.hide
import extensions.show

/**
 * Shows the metrics and KPIs screen's state: the shimmer while loading, the state layout for an
 * empty or failed load (its button runs [listener]), else the KPIs in the list.
 */
fun FlexibleKpiFragmentBinding.renderState(state: BaseItem, listener: () -> Unit) {
    if (state.loading) {
        metricsAndKpisState.hide()
        recyclerMetricsAndKPIs.hide()
        metricsAndKpisShimmer.show()
        metricsAndKpisShimmer.startShimmer()
        return
    }
    metricsAndKpisShimmer.stopShimmer()
    metricsAndKpisShimmer.hide()
    if (state.visible) {
        recyclerMetricsAndKPIs.hide()
        metricsAndKpisState.setState(
            EmptyState(
                description = state.titleRes?.let { root.context.getString(it) }.orEmpty(),
                buttonAction = listener,
                iconRes = state.iconRes
            )
        )
        metricsAndKpisState.show()
    } else {
        metricsAndKpisState.hide()
        val adapter = recyclerMetricsAndKPIs.adapter as? FlexibleKpiAdapter
            ?: FlexibleKpiAdapter().also { recyclerMetricsAndKPIs.adapter = it }
        adapter.submitList(state.items)
        recyclerMetricsAndKPIs.show()
    }
}
