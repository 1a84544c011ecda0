package com.priratra.ontap.databinding

import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding for the route-of-the-day tag of a client row: the tag is one TextView.
 */
class ClientTagBinding(private val rootView: TextView, val textViewTagRouteOfTheDay: TextView) : ViewBinding {
    override fun getRoot(): TextView = rootView
}
