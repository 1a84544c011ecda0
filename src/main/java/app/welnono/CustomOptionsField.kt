/*
 * Sets up the shared parts of an option field. It reads its styled attributes and inflates the
 * common options layout into itself. It then passes each attribute value that is present to hooks
 * that the radio and checkbox subclasses implement. The field compares equal to an Options model
 * by id, not to another view.
 */
package app.welnono

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.Options

/**
 * Base class for the radio-button and multi-select checkbox option views.
 */
abstract class CustomOptionsField(
    val ctx: FragmentActivity,
    val attributes: AttributeSet?,
    val styleAttr: Int
) : BaseCustomField(ctx, attributes) {

    var text: String? = ""
    var id: String? = ""
    var label: String? = ""
    var placeholder: String? = null
    var description: String? = null
    var agentDescription: String? = ""

    init {
        // Values are read by position in the styleable array, so each index must match that
        // array's attribute order. optional defaults to true when unset, and recycle releases the
        // typed array once everything is read.
        ctx.obtainStyledAttributes(attributes, R.styleable.CustomOptionsField).apply {
            title = getString(5)
            text = getString(4)
            placeholder = getString(3)
            description = getString(1)
            optional = getBoolean(2, true)
            recycle()
        }

        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_options_field, this)

        // The layout is inflated first because subclass hooks such as title binding look up child
        // views. An absent value skips its hook, while applyOptional always runs.
        this.title?.let { resolveOptions(it, this.optional) }
        this.text?.let { applyText(it) }
        this.description?.let { applyDescription(it) }
        this.placeholder?.let { applyPlaceholder(it) }
        applyOptional(optional)
    }

    abstract fun applyText(value: String?): Any
    abstract fun applyOptional(value: Boolean): Any
    abstract fun applyPlaceholder(value: String?): Any
    abstract fun applyDescription(value: String?): Any

    final override fun getTitleText(): String = title ?: ""

    // A field counts as equal to the option whose id matches its numeric id.
    final override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Only Options values can match. For example, id "42" matches an option whose id is 42,
        // and another view never does.
        if (other !is Options) return false
        // A non-numeric id converts to null.
        return id?.toLongOrNull() == other.id
    }

    /**
     * Folds every constructor argument and string property into one value with the usual
     * multiply-by-31 step, counting a null part as 0.
     */
    final override fun hashCode(): Int {
        var result = ctx.hashCode()
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + styleAttr
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (agentDescription?.hashCode() ?: 0)
        return result
    }

    final override fun getFieldValue(): String? = agentDescription
}
