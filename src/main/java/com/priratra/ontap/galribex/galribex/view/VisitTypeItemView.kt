/*
 * Compound view that inflates a visit-type row into itself and sets its icon, title and subtitle
 * from one integer XML attribute. The constructor checks that four child views exist, reads the
 * attribute, maps it to a VisitType by ordinal, and picks the three resources for that type.
 * QUICK_VISIT is used whenever the attribute set is null, the attribute is missing, or its value
 * matches no constant.
 */
package com.priratra.ontap.galribex.galribex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import databinding.VisitTypeItemBinding

internal class VisitTypeItemView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0, R.style.VisitTypeItemView) {

    /**
     * Holds the icon, title and subtitle views; the vector view is checked for but not stored.
     */
    private val binding: VisitTypeItemBinding

    init {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // is why the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.common_visit_type_item, this)
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.imageView_visit_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.imageView_visit_icon)}"
            )
        val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.textView_subtitle_visit)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.textView_subtitle_visit)}"
            )
        val title = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.textView_title_visit)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.textView_title_visit)}"
            )
        // The vector view is only required to be present in the layout.
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.vector)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.vector)}"
            )
        binding = VisitTypeItemBinding(this, imageView, subtitle, title)

        val typeId =
            attributeSet?.let {
                // Reads index 0 of the styleable, then recycles the TypedArray before returning
                // the value; no read may follow recycle.
                context.obtainStyledAttributes(
                    it, R.styleable.VisitTypeItemView, 0, 0
                ).run {
                    // Defaulting to the QUICK_VISIT ordinal makes an absent attribute select the
                    // quick visit row.
                    val id = getInt(0, VisitType.QUICK_VISIT.ordinal)
                    recycle()
                    id
                }
            } ?: VisitType.QUICK_VISIT.ordinal

        // Example: attribute value 1 gives COMMON_VISIT; value 5 matches no ordinal, fromOrdinal
        // returns null, and QUICK_VISIT is used.
        val item = VisitType.fromOrdinal(typeId) ?: VisitType.QUICK_VISIT

        val iconRes: Int
        val titleRes: Int
        val subtitleRes: Int

        // Every constant needs a branch here, since the three vals must be definitely assigned
        // before use; a new constant without one fails to compile.
        when (item) {
            VisitType.QUICK_VISIT -> {
                iconRes = R.drawable.ic_quick_visit
                titleRes = R.string.add_quick_visit
                subtitleRes = R.string.extra_visit_without_new_tasks
            }

            VisitType.COMMON_VISIT -> {
                iconRes = R.drawable.ic_standard_visit
                titleRes = R.string.standard_visit_title
                subtitleRes = R.string.standard_visit_subtitle
            }
        }

        binding.imageView.setImageResource(iconRes)
        binding.title.setText(titleRes)
        binding.subtitle.setText(subtitleRes)
    }

    /**
     * Mapping is by declaration order, so reordering these constants changes which row an existing
     * XML value selects.
     */
    enum class VisitType {
        QUICK_VISIT,
        COMMON_VISIT;

        companion object {
            fun fromOrdinal(ordinal: Int): VisitType? = values().find { it.ordinal == ordinal }
        }
    }
}
