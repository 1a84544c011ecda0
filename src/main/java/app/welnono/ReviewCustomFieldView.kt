package app.welnono

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.helpers.FieldLabelStyler
import com.priratra.beesforce.R

/**
 * ReviewCustomFieldView is a constraint layout view that displays a review custom field
 * it is used in the base custom fields views and display the fields on the review_text_field.xml file
 */
class ReviewCustomFieldView @JvmOverloads constructor(
    context: Context
) : CachedConstraintLayout(context, null, 0) {

    /**
     * Keyed by view id; only views that were found are stored.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    var reviewTitle: String? = ""
    var reviewContent: String? = ""
    var optional: Boolean = true

    init {
        // With no AttributeSet, values come only from theme defaults, so either string may be
        // null. The typed array must be recycled after reading.
        context.obtainStyledAttributes(null, R.styleable.ReviewCustomFieldView).apply {
            reviewTitle = getString(2)
            reviewContent = getString(1)
            optional = getBoolean(0, true)
            recycle()
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.review_text_field, this)
        // Skipped when no title attribute is set; getReviewInfo fills the text views directly
        // later.
        reviewTitle?.let {
            val textView = this.getCachedView(R.id.tv_review_title) as TextView
            FieldLabelStyler.styleLabel(
                textView,
                it,
                optional,
                false
            )
        }
        reviewContent?.let {
            val contentView = this.getCachedView(R.id.tv_review_content) as TextView
            contentView.text = it
        }
        optional = optional

    }

    /**
     * Looks a child view up once and keeps it by id for later calls.
     */
    fun getCachedView(id: Int): View? {
        // A missing id is never cached, so it is looked up again on every call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }


}
