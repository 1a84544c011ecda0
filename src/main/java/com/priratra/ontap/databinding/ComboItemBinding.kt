package com.priratra.ontap.databinding

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding for layout/item_order_taking_combo: a row that hosts a combo card.
 */
class ComboItemBinding(private val rootView: ConstraintLayout, val composeView: ComposeView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
