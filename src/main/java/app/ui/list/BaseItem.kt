package app.ui.list

import app.kpi.model.FlexibleKpi

/**
 * Display flags for a list row. Only visible and clickable lack defaults, so every subclass must
 * set them.
 */
abstract class BaseItem(
    val titleRes: Int? = null,
    val iconRes: Int? = null,
    val visible: Boolean,
    val clickable: Boolean,
    val items: List<FlexibleKpi> = listOf(),
    val loading: Boolean = false,
    val dismissible: Boolean = false,
    val count: Int = 0,
    val selectable: Boolean = false,
)
