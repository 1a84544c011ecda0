package com.priratra.ontap.databinding

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * View binding for layout/item_order_category: a product category row.
 */
class CategoryItemBinding(private val rootView: CardView, val textViewTitle: TextView) : ViewBinding {
    override fun getRoot(): CardView = rootView
}
