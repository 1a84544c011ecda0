package app.welnono

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.welnono2.DynamicFormFieldAdapter
import app.welnono2.FieldChangeListener
import app.helpers.FieldLabelStyler
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.FieldSegment
import com.dranero.android.crs.model.welnono.Options

/**
 * Base custom class
 * this class is an abstract class and is used as a reference to all dynamic forms.
 *
 * @param ctx Context
 * @param attrs AttributeSet
 */
abstract class BaseCustomField(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    var title: String? = ""
    var optional: Boolean = true
    var componentId: String? = ""
    var callback: (Options) -> Unit = { }
    var segmentEvent: FieldSegment? = null

    /**
     * Lazy, so the context check runs on first use rather than at construction. It throws
     * IllegalStateException unless the context implements FieldChangeListener.
     */
    val compositeListener: DynamicFormFieldAdapter by lazy {
            if (ctx !is FieldChangeListener) {
                throw IllegalStateException("Activity must implement CustomFieldListener")
            }
            DynamicFormFieldAdapter(this, ctx)
        }


    /**
     * The defaults below return empty values; subclasses override the ones they support.
     */
    open fun getTitleText(): String? {
        return ""
    }

    open fun getFieldType(): String? {
        return ""
    }

    open fun getFieldValue(): String? {
        return ""
    }

    open fun getComponentIdOrEmpty(): String {
        return componentId ?: ""
    }

    /**
     * By default a field counts as filled, so fields without a choice never block on selection.
     */
    open fun hasSelection(): Boolean {
        return true
    }

    open fun resolveOptions(
        selectedItem: String?,
        isMainSegment: Boolean,
    ): Any? = null

    open fun getResultValue(): Any? {
        return null
    }

    open fun getDisplayValue(): String? {
        return ""
    }

    open fun setError(text: String) {

    }

    /**
     * Builds a new view on each call. Setting reviewTitle and reviewContent only stores values, so
     * the text views are also updated here.
     */
    open fun getReviewInfo(): View {
        val reviewView = ReviewCustomFieldView(context)
        val optional = this.optional
        val text = this.getTitleText()
        reviewView.reviewTitle = text
        reviewView.optional = optional
        val tvTitle = reviewView.getCachedView(R.id.tv_review_title) as TextView
        FieldLabelStyler.styleLabel(
            tvTitle,
            text,
            optional,
            false
        )
        // A null or empty display value is shown as "-".
        val value = if (this.getDisplayValue().isNullOrEmpty()) "-" else this.getDisplayValue()
        reviewView.reviewContent = value
        val tvContent = reviewView.getCachedView(R.id.tv_review_content) as TextView
        tvContent.text = value
        return reviewView
    }

}
