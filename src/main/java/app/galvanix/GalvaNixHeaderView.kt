/*
 * Builds a header view that shows a title and, optionally, a description line beneath it. Callers
 * use the companion's two factories, each of which constructs the view and binds data straight
 * away: create hides the description, while createWithDescription fills it. bind joins the sku
 * with an optional brand and error using bullet separators, then styles only the sku prefix with a
 * label appearance and a secondary text color.
 */
package app.galvanix

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.OrderTakingHeaderBinding

internal class GalvaNixHeaderView(context: Context) : ConstraintLayout(context) {

    companion object GalvaNixHeaderFactory {
        /**
         * Title-only variant: the sku is passed in as the description but is never displayed,
         * because titleOnly hides that line.
         */
        fun create(
            context: Context,
            title: String,
            sku: String,
            titleTextSize: Float?,
        ) = GalvaNixHeaderView(context).apply {
            bind(
                title = title,
                description = sku,
                errorMessage = null,
                brandName = null,
                titleOnly = true,
                titleTextSize = titleTextSize,
            )
        }

        /**
         * Shows the description line; a null or blank brand or error is dropped rather than adding
         * an empty bullet segment.
         */
        fun createWithDescription(
            context: Context,
            title: String,
            sku: String,
            errorMessage: String?,
            brandName: String?,
            titleTextSize: Float?,
        ) = GalvaNixHeaderView(context).apply {
            bind(
                title = title,
                description = sku,
                errorMessage = errorMessage,
                brandName = brandName,
                titleOnly = false,
                titleTextSize = titleTextSize,
            )
        }
    }

    /**
     * Because attachToParent is true, the layout's views become children of this ConstraintLayout
     * during construction, before a factory calls bind.
     */
    private val binding: OrderTakingHeaderBinding = OrderTakingHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Binds given data to the [GalvaNixHeaderView]
     * @param title the title for bind
     * @param description the description for bind
     * @param errorMessage optional error message for binding
     * @param brandName optional brand title for binding
     * @param titleOnly hides the description line when true
     * @param titleTextSize optional text size for the title
     */
    private fun bind(
        title: String,
        description: String,
        errorMessage: String?,
        brandName: String?,
        titleOnly: Boolean,
        titleTextSize: Float?,
    ): Unit = with(binding) {
        galvaNixHeaderTitle.apply {
            // A blank title becomes empty text, so "   " renders as nothing rather than as spaces.
            text = title.takeIf(String::isNotBlank) ?: ""
            // The single-float setTextSize uses scaled-pixel units; a null size keeps the layout's
            // own size.
            titleTextSize?.let { setTextSize(it) }
        }
        if (titleOnly) {
            // Only this branch sets visibility, so the shown branch relies on the layout's initial
            // visibility for the description.
            galvaNixHeaderDescription.visibility = GONE
        } else {
            galvaNixHeaderDescription.text = buildString {
                // A blank sku adds nothing, so the text can start with a separator: sku "" with
                // brand "B" gives " • B".
                append(if (description.isBlank()) "" else description)

                brandName?.takeIf(String::isNotBlank)?.let { brand ->
                    append(" \u2022 ")
                    append(brand)
                }

                // The error comes after the brand, so sku "123", brand "B" and error "E" give "123
                // • B • E".
                errorMessage?.takeIf(String::isNotBlank)?.let { error ->
                    append(" \u2022 ")
                    append(error)
                }
            }.let(::SpannableString).apply {
                // The span runs from 0 to the sku's length, which covers only the sku prefix (0 to
                // 3 for "123 • B"). With a blank sku, both ends are 0.
                setSpan(
                    TextAppearanceSpan(context, R.style.Label02Style),
                    0,
                    if (description.isNotBlank()) description.lastIndex + 1 else 0,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
                // This uses the same range as the appearance span, so only the sku takes this
                // color and the brand and error keep the view's default.
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_text_02)),
                    0,
                    if (description.isNotBlank()) description.lastIndex + 1 else 0,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
        }
    }
}
