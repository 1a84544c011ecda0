package com.priratra.ontap.common.views.actionbar

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.instabug.all.R as InstabugR
import app.snackbar.ActionClickListener2 as BackPressedClickListener
import ui.binding.CustomActionBarHeaderBinding

class CustomActionBarHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: CustomActionBarHeaderBinding

    /**
     * Setting title writes the text to the title view before storing it, so the initial empty
     * value never reaches the view and the layout's own text shows until title is first assigned.
     */
    var title = ""
        set(value) {
            binding.title.text = value
            field = value
        }

    init {
        // The layout is inflated without attaching and then added explicitly, so the child keeps
        // layout params generated by this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_action_bar_header_view, this, false)
        addView(view)
        binding = run {
            // Tracks the id of the view being looked up, for the error message
            var missingId = InstabugR.id.image
            // Lookups run in order: image, title, then spacer. missingId is advanced before each
            // one, so the exception names the first view that is absent. The spacer is only
            // checked for presence and is not kept in the binding.
            val image = ViewBindings.findChildViewById<ImageView>(view, InstabugR.id.image)
            if (image != null) {
                missingId = InstabugR.id.title
                val titleView = ViewBindings.findChildViewById<TextView>(view, InstabugR.id.title)
                if (titleView != null) {
                    missingId = R.id.view_spacer
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.view_spacer) != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws.
                        return@run CustomActionBarHeaderBinding(view as ConstraintLayout, image, titleView)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // This runs only after the binding is built. If no BaseRefreshTokenActivity is found,
        // nothing is refreshed.
        val baseActivity = findBaseActivity(context)
        baseActivity?.refreshProgressBar()
    }

    fun setOnBackPressedAction(onBackPressed: () -> Unit) {
        // This replaces any earlier listener, and only clicks on the image run the action.
        binding.image.setOnClickListener(
            BackPressedClickListener(0, onBackPressed)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Walks the ContextWrapper chain to find the hosting BaseRefreshTokenActivity
        @JvmStatic
        fun findBaseActivity(context: Context): BaseRefreshTokenActivity? {
            // A ContextThemeWrapper around the activity unwraps to that activity. The recursion
            // ends with null at the first context that is neither the activity type nor a wrapper.
            return when (context) {
                is BaseRefreshTokenActivity -> context
                is ContextWrapper -> findBaseActivity(context.baseContext)
                else -> null
            }
        }
    }
}
