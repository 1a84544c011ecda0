/*
 * Review screen field for an address. It reads its texts and optional flag from the
 * ReviewCustomAddressField styleable and inflates review_address_field into itself. It then shows
 * the title, the CEP address line and an optional marker. Values are read back from the inflated
 * views: the display value from et_input and the selection from the review_confirm_address
 * checkbox. Child views are looked up through a per-instance cache that is filled on first access.
 */
package app.welnono

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.Field

class ReviewAddressField(context: Context) : BaseCustomField(context, null) {
    /**
     * Holds views found by id; an id that finds nothing is not stored, so it is searched again on
     * the next call.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    @JvmField var hintText: String? = ""
    @JvmField var helpText: String? = ""
    @JvmField var emptyText: String? = ""
    @JvmField var fallbackText: String? = ""
    @JvmField var placeholderText: String? = ""
    @JvmField var errorText: String? = ""
    @JvmField var labelText: String? = ""
    @JvmField var cepAddress: String? = ""
    @JvmField var fieldModel: Field? = null
    @JvmField var defaultValue: String? = ""
    /**
     * Never reassigned, so getFieldValue always returns its initial value.
     */
    private val key: String = ""

    init {
        // With no AttributeSet, values come only from the theme and style defaults. getString
        // yields null where an attribute is unset, and getBoolean falls back to false.
        val array: TypedArray = context.obtainStyledAttributes(null, R.styleable.ReviewCustomAddressField)
        (array.getString(11)).also { text ->
            this@ReviewAddressField.title = text
        }
        array.getBoolean(7, false).also { optional ->
            this@ReviewAddressField.optional = optional
        }
        array.getString(6).also { hint ->
            this@ReviewAddressField.hintText = hint
        }
        array.getString(10).also { help ->
            this@ReviewAddressField.helpText = help
        }
        array.getString(8).also { empty ->
            this@ReviewAddressField.emptyText = empty
        }
        array.getString(5).also { empty ->
            this@ReviewAddressField.fallbackText = empty
        }
        array.getString(2).also { empty ->
            this@ReviewAddressField.placeholderText = empty
        }
        array.getString(1).also { empty ->
            this@ReviewAddressField.errorText = empty
        }
        array.getString(9).also { empty ->
            this@ReviewAddressField.labelText = empty
        }
        array.getString(12).also { empty ->
            this@ReviewAddressField.cepAddress = empty
        }
        array.getString(0).also { empty ->
            this@ReviewAddressField.defaultValue = empty
        }
        array.recycle()
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.review_address_field, this)
        // The title view is filled only when the styleable supplied a title.
        title?.let { value ->
            title = value
            // re-apply the current optional flag
            optional = optional
            (getCachedView(R.id.review_address_title) as TextView).also {
                it.text = value
            }
        }
        hintText?.let { value ->
            this@ReviewAddressField.hintText = value
        }
        helpText?.let { value ->
            this@ReviewAddressField.helpText = value
        }
        emptyText?.let { value ->
            this@ReviewAddressField.emptyText = value
        }
        fallbackText?.let { value ->
            this@ReviewAddressField.fallbackText = value
        }
        placeholderText?.let { value ->
            this@ReviewAddressField.placeholderText = value
        }
        errorText?.let { value ->
            this@ReviewAddressField.errorText = value
        }
        labelText?.let { value ->
            this@ReviewAddressField.labelText = value
        }
        // A null attribute leaves the review_cep_address text as inflated.
        cepAddress?.let { value ->
            this@ReviewAddressField.cepAddress = value
            (getCachedView(R.id.review_cep_address) as TextView).also {
                it.text = value
            }
        }
        fieldModel?.let { field ->
            this@ReviewAddressField.fieldModel = field
        }
        showOptional(optional)

        defaultValue?.let { value ->
            this@ReviewAddressField.defaultValue = value
        }
        showOptional(optional)
    }

    override fun getTitleText(): String? = title

    override fun getFieldValue(): String = key

    override fun getDisplayValue(): String = (getCachedView(R.id.et_input) as EditText).text.toString()

    /**
     * Reads the checkbox live, so the result follows the user's current tick.
     */
    override fun hasSelection(): Boolean = (getCachedView(R.id.review_confirm_address) as CheckBox).isChecked

    /**
     * Returns null if the id is not in this view's hierarchy; callers cast the result straight to
     * a view type.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Stores the flag and shows the review_address_optional label only when it is true; otherwise
     * the label is removed from layout, not just hidden.
     */
    fun showOptional(optional: Boolean) {
        this.optional = optional
        (getCachedView(R.id.review_address_optional) as TextView).also {
            it.visibility = if (optional) View.VISIBLE else View.GONE
        }
    }

}
