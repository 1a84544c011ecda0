/*
 * Clickable, selectable group row that carries its KPI list, count and dismiss flag, and is marked
 * not visible.
 */
package app.ui.list

import app.kpi.model.FlexibleKpi

class ListGroupItem(count: Int, items: List<FlexibleKpi>, dismiss: Boolean) : BaseItem(
    visible = false,
    clickable = true,
    items = items,
    count = count,
    dismissible = dismiss,
    selectable = true
)
