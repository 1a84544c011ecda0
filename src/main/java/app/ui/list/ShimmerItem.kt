/*
 * Loading placeholder row; its iconRes holds a shimmer layout resource rather than a drawable.
 */
package app.ui.list

import com.priratra.beesforce.R

class ShimmerItem : BaseItem(
    visible = false,
    clickable = false,
    iconRes = R.layout.metrics_and_kpis_shimmer,
    loading = true
)
