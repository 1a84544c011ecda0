/*
 * Inflates the card_sales_reps layout into this ConstraintLayout and binds its four required child
 * views into the InfoBannerBinding held in binding. Construction follows a fixed order: styled
 * attributes are read and recycled, then the layout is inflated without being attached, then it is
 * added as a child, and only after that does bindViews look up the children, throwing if any of
 * them is absent.
 */
package app.evsafen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.priratra.beesforce.R
import com.dranero.android.crs.features.section.ui.SelreLioActivity

import androidx.viewbinding.ViewBindings

import app.ui.binding3.InfoBannerBinding

class SalesRepCardView @JvmOverloads constructor(
    ctx: SelreLioActivity,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {
    val ctx: Context = ctx
    val viewContext: Context get() = ctx
    /**
     * Set once at the end of init; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InfoBannerBinding

    init {

        val styledAttrs =
            ctx.obtainStyledAttributes(attrs, R.styleable.SalesRepCardView)

        // The card attributes are read but not applied.
        styledAttrs.getString(1)
        styledAttrs.getString(3)
        styledAttrs.getString(2)
        styledAttrs.getBoolean(0, false)
        // Returns the TypedArray for reuse; no attribute may be read from it after this call.
        styledAttrs.recycle()

        // Passing this as the parent with attachToRoot false still gives the root its layout
        // params from the XML, and the addView below is what actually attaches it.
        val bindingRoot = LayoutInflater.from(ctx).inflate(
            com.priratra.beesforce.R.layout.card_sales_reps,
            this,
            false
        )
        this.addView(bindingRoot)
        binding = bindViews(bindingRoot)

        binding.imageContainer?.setOnClickListener {
        }
    }

    // Looks up the card's child views and fails with the missing view's name, as view bindings do.
    private fun bindViews(root: View): InfoBannerBinding {
        // Holds the ID currently being checked, so the exception names the first missing view; for
        // example, if arrow_button exists but containerVendors does not, the message names
        // containerVendors.
        var missingId = R.id.arrow_button
        val arrowButton = ViewBindings.findChildViewById<View>(root, R.id.arrow_button) as ImageView?
        if (arrowButton != null) {
            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val rootLayout = root as ConstraintLayout
            missingId = R.id.containerVendors
            val containerVendors = ViewBindings.findChildViewById<View>(root, R.id.containerVendors) as LinearLayout?
            if (containerVendors != null) {
                missingId = R.id.fixed_layout
                val fixedLayout = ViewBindings.findChildViewById<View>(root, R.id.fixed_layout) as ConstraintLayout?
                if (fixedLayout != null) {
                    missingId = R.id.textTitleTypeNameVendor
                    val textTitle = ViewBindings.findChildViewById<View>(root, R.id.textTitleTypeNameVendor) as TextView?
                    if (textTitle != null) {
                        return InfoBannerBinding(
                            rootLayout,
                            arrowButton,
                            containerVendors,
                            fixedLayout,
                            textTitle
                        )
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
