package com.priratra.ontap.databinding

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding for layout/item_order_taking_item: a row that hosts an item card. The adapter
 * passes a third argument, 0, which the row does not use.
 */
class ItemBinding(
    private val rootView: ConstraintLayout,
    val composeView: ComposeView,
    @Suppress("UNUSED_PARAMETER") unused: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
