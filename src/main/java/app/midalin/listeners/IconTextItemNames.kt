package app.midalin.listeners

import app.ui.binding.IconTextItemBinding

/** The coverage row's status icon, under the name CoverageItemsAdapter gives it. */
internal val IconTextItemBinding.galriBexKpiCoverageItemStatusIcon get() = iconView
