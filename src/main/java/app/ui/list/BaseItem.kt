/*
 * Base for list rows. It holds optional title and icon resources, visibility, click, selection,
 * loading and dismiss flags, a KPI list and a count. @JvmField exposes each of these as a plain
 * Java field.
 */
package app.ui.list

import app.kpi.model.FlexibleKpi

abstract class BaseItem(
    @JvmField val titleRes: Int? = null,
    @JvmField val iconRes: Int? = null,
    @JvmField val visible: Boolean,
    @JvmField val clickable: Boolean,
    @JvmField val items: List<FlexibleKpi> = listOf(),
    @JvmField val loading: Boolean = false,
    @JvmField val dismissible: Boolean = false,
    @JvmField val count: Int = 0,
    @JvmField val selectable: Boolean = false,
)
