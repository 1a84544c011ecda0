package com.priratra.ontap.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding for layout/item_order_taking_client_list: a client row of order taking; the whole
 * row is the click target.
 */
class ClientItemBinding(
    private val rootView: ConstraintLayout,
    val textViewClientId: TextView,
    val textViewClientName: TextView,
    val bdrClientTag: ClientTagBinding,
    val clickTarget: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
