/*
 * Builds a custom frame view that inflates the pillar list layout into itself, checks that its
 * three required children exist, and keeps them in a binding object. After the binding is built,
 * the init block styles the inner linear layout as a vertical list whose children are separated by
 * a divider drawable.
 */
package com.priratra.ontap.profile.views.pillars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import profilebindings.ClientsToolbarSearchBinding
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout

class PillarListView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: ClientsToolbarSearchBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // view is the layout root itself rather than this frame. The cast to ConstraintLayout
        // below depends on that.
        val view = LayoutInflater.from(context).inflate(R.layout.view_pillar_list, this, false)
        addView(view)
        // Each lookup fails fast with the resource name of the missing ID, so a layout edit that
        // drops one of these views crashes here at construction instead of later.
        val groupPillars = ViewBindings.findChildViewById<Group>(view, R.id.group_pillars)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.group_pillars)
            )
        val listPillarView = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linearLayout_pillars)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.linearLayout_pillars)
            )
        val statePillar = ViewBindings.findChildViewById<StateLayout>(view, R.id.state_pillar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.state_pillar)
            )
        binding = ClientsToolbarSearchBinding(view as ConstraintLayout, groupPillars, listPillarView, statePillar)
        initViews(listPillarView)
    }

    private fun initViews(listPillarView: LinearLayoutCompat) {
        with(listPillarView) {
            orientation = LinearLayoutCompat.VERTICAL
            // SHOW_DIVIDER_MIDDLE draws the divider only between children, so three pillars get
            // two dividers and none at the top or bottom.
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(this@PillarListView.context, R.drawable.pillar_divider)
        }
    }


}
