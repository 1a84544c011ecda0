/*
 * Builds a form text input as a compound view that inflates a layout with an edit box and title,
 * description, error and counter labels, then configures it from styled attributes during
 * construction. Setters change the input type of et_input and attach, swap or remove text watchers
 * and touch listeners on it, and several of them clear the typed text. Error state lives in
 * errorText: setError and resetState change it, and updateBackground reads it together with focus
 * to pick the frame drawable. hasSelection checks whether enough has been typed, and
 * getResultValue turns the text into the value to submit, normalised by field type.
 */
package app.welnono

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import app.helpers.applyLabel
import app.ui.CurrencyTextWatcher
import app.ui.TextAreaScrollListener
import app.welnono.ClearIconTouchListener as DrawableRightTouchListener
import oblanex.TicketViewHelpers
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.Field
import form.fields.InputFieldType
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.custom_text_field.view.*
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class CustomTextField(ctx: Context) : BaseCustomField(ctx, null) {

    /**
     * Form metadata; when it is marked hidden, getResultValue returns its value instead of the
     * typed text.
     */
    var field: Field? = null
    /**
     * Initial text from attributes or setValue; setMaxLength counts this string's length, not the
     * current input, when it refreshes the counter.
     */
    private var value: String? = ""
    private var description: String? = ""
    private var hint: String? = ""
    /**
     * Drives the input type and layout in setType, the counter visibility in updateCounter and the
     * conversion in getResultValue.
     */
    internal var type = InputFieldType.TEXT
    /**
     * Returned as is by getFieldValue, independent of what is typed in et_input.
     */
    @JvmField var fallbackText: String? = ""
    /**
     * Created on first use and then reused, so setMaxLength removes the same instance it added.
     */
    private val lengthTextWatcher: TextWatcher by lazy {
        CounterTextWatcher(this)
    }
    private var mask: String? = null
    /**
     * Non-null while an error is shown; in updateBackground it takes priority over focus.
     */
    private var errorText: String? = null
    private var format: String? = null
    /**
     * Kept so that a later setFormat can remove the previous watcher before adding a new one.
     */
    private var formatWatcher: CurrencyTextWatcher? = null
    /**
     * Kept so that a later setMask can remove the previous watcher, leaving one mask watcher
     * attached.
     */
    private var maskWatcher: MaskedTextWatcher? = null
    /**
     * Null means no limit; a -1 from attributes or callers is turned into null by setMaxLength.
     */
    internal var maxLength: Int? = null
    private val context: Context = ctx
    private var extraText: String? = null
    var datePattern: String? = null
    internal var datePickerEnabled: Boolean = false
    internal var dirty = false
    /**
     * Maps ids to views already found by findCachedView; only successful lookups are stored, so a
     * missing id is searched again on every call.
     */
    private val viewCache = HashMap<Int, View>()

    /** The view with this id in the inflated layout, looked up once. */
    fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Order matters: attributes are read first, the layout is inflated before any setter touches
     * et_input or the labels, and resetState runs last to clear error styling.
     */
    init {
        // No attribute set is passed, so values can only come from the context's theme; attributes
        // are read by index into the styleable array.
        val ta = ctx.obtainStyledAttributes(null, R.styleable.CustomTextField)
        title = ta.getString(11)
        value = ta.getString(10)
        componentId = ta.getString(0)
        description = ta.getString(3)
        hint = ta.getString(8)
        val type = ta.getString(12) ?: "text"
        // The name is upper-cased and matched to an enum constant, e.g. "textarea" to TEXTAREA; a
        // name with no matching constant makes valueOf throw IllegalArgumentException and
        // construction fails.
        this.type = InputFieldType.valueOf(type.uppercase(Locale.getDefault()))
        this.optional = ta.getBoolean(5, true)
        // -1 stands for no limit here; setMaxLength later turns it into null.
        this.maxLength = ta.getInteger(7, -1)
        this.mask = ta.getString(6)
        this.format = ta.getString(1)
        this.extraText = ta.getString(9)
        this.datePattern = ta.getString(2)
        this.datePickerEnabled = ta.getBoolean(4, false)
        ta.recycle()

        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates into this view itself, so et_input and the other synthetic references resolve
        // against its children.
        inflater.inflate(R.layout.custom_text_field, this)

        title?.let { applyTitle(it, optional) }
        value?.let { setValue(it) }
        componentId?.let { componentId = it }
        description?.let { setDescription(it) }
        hint?.let { setHint2(it) }
        setType(this.type)
        this.optional = optional
        this.maxLength?.let { setMaxLength(it) }
        this.mask?.let { setMask(it) }
        this.format?.let { setFormat(it) }
        this.extraText?.let { this.extraText = it }
        this.datePattern?.let { this.datePattern = it }
        setDatePickerEnabled(datePickerEnabled)

        // Listener de foco global
        (et_input.parent as? ViewGroup)?.viewTreeObserver?.addOnGlobalFocusChangeListener(GlobalFocusChangeListener())

        // Rolagem automática ao receber foco
        et_input.setOnFocusChangeListener { v, hasFocus ->
            updateBackground()
            // When focus is gained, the caret moves to the end once the view's queued work runs,
            // and a ScrollView parent scrolls so the box's top is shown.
            if (hasFocus) {
                v.post {
                    (v as EditText).setSelection(v.text.length)
                }
                (v.parent as? ScrollView)?.smoothScrollTo(0, v.top)
            }
        }

        // Both watchers are added once here; watchers added later by setMask, setFormat and
        // setMaxLength are notified after them.
        et_input.addTextChangedListener(RevalidatingTextWatcher(this))
        et_input.addTextChangedListener(compositeListener)

        resetState()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setDrawableRigthClickListener(onDrawabletRightClickListener: ((EditText, View) -> Unit)?) {
        // Replaces any existing touch listener, including the TextAreaScrollListener set for text
        // areas.
        et_input.setOnTouchListener(DrawableRightTouchListener(this, onDrawabletRightClickListener))
    }

    private fun setDrawableRigthResourceId(resourceId: Int) {
        // Only the end drawable slot is set; a resource id of 0 clears it.
        et_input.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
    }

    override fun getTitleText(): String = title ?: ""

    override fun getFieldType(): String = type.type

    /**
     * Raw text as shown, unlike getResultValue, which normalises by type.
     */
    override fun getDisplayValue(): String = et_input.text.toString()

    fun resetState() {
        errorText = null
        updateBackground()
        tv_error.text = null
        this.tv_error.visibility = View.GONE
        // A blank title still gets a single space as its label; the false flag is the non-error
        // style, whereas setError passes true.
        tv_title.applyLabel(title ?: " ", optional, false)
    }

    fun setId(id: String) { componentId = id }

    fun setFormat(format: String?) {
        this.format = format
        formatWatcher?.let { et_input.removeTextChangedListener(it) }
        // A fresh holder starting at an empty string goes to the new watcher, so no state carries
        // over from an earlier format.
        val current = Ref.ObjectRef<String>()
        current.element = ""
        formatWatcher = CurrencyTextWatcher(current, et_input)
        formatWatcher?.let { et_input.addTextChangedListener(it) } ?: et_input.removeTextChangedListener(formatWatcher)
        // Clearing comes after the watcher swap, so any existing text is dropped whenever a format
        // is set.
        et_input.text.clear()
    }

    fun setDescription(text: String?) {
        this.description = text
        tv_description.text = text
        // Null or blank text hides the description row.
        tv_description.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setDatePickerEnabled(datePickerEnabled: Boolean) {
        this.datePickerEnabled = datePickerEnabled
        if (datePickerEnabled) {
            setDrawableRigthResourceId(R.drawable.ic_date_range)
            et_input.apply {
                // In this branch this is always false, so the box can't take focus and text
                // arrives only through the date picker.
                isFocusable = !datePickerEnabled
                setOnClickListener { showDatePicker() }
            }
            setDrawableRigthClickListener { _, _ ->
                showDatePicker()
                validateAfterPick()
            }
        } else {
            setDrawableRigthResourceId(0)
            et_input.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                setOnClickListener(null)
            }
            // The touch listener slot is shared with the icon handler, so disabling the picker
            // restores scroll handling for multi-line types.
            if (type == InputFieldType.TEXTAREA || type == InputFieldType.DESCRIPTION) {
                et_input.setOnTouchListener(TextAreaScrollListener(et_input))
            } else {
                setDrawableRigthClickListener(null)
            }
        }
    }

    /**
     * Null or unknown names leave the current input type unchanged; "number" and "numeric" map to
     * the same type.
     */
    fun setInputTypeByName(type: String?) {
        when (type) {
            "number" -> et_input.inputType = InputType.TYPE_CLASS_NUMBER
            "numeric" -> et_input.inputType = InputType.TYPE_CLASS_NUMBER
            "email" -> et_input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "phone" -> et_input.inputType = InputType.TYPE_CLASS_PHONE
            "currency" -> et_input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    fun setMask(value: String?) {
        this.mask = value
        if (value != null) {
            // The old mask watcher is removed before the new one is added, so only one is
            // attached.
            maskWatcher?.let { et_input.removeTextChangedListener(it) }
            maskWatcher = MaskedTextWatcher(this, value)
            et_input.addTextChangedListener(maskWatcher)
        }
        // Runs even for a null mask, so every call clears the typed text.
        et_input.text.clear()
    }

    fun setMaxLength(maxLength: Int?) {
        var max = maxLength
        // With -1, the default from attributes, filters are emptied and the counter watcher is
        // detached; with 200, a LengthFilter of 200 and the watcher are installed.
        if (max == -1) max = null
        this.maxLength = max
        var applied = false
        if (max != null) {
            et_input.filters = arrayOf(InputFilter.LengthFilter(max))
            et_input.addTextChangedListener(lengthTextWatcher)
            applied = true
        }
        if (!applied) {
            et_input.filters = emptyArray()
            et_input.removeTextChangedListener(lengthTextWatcher)
        }
        // Refreshes the counter at once instead of waiting for the next edit.
        updateCounter(value?.length ?: 0, this.maxLength)
    }

    fun setHint2(hint: String?) { this.hint = hint; et_input.hint = hint }

    /** Right-to-left input, as the field's metadata asks for it. */
    var typeOrientationRtl: Boolean
        get() = et_input.textDirection == View.TEXT_DIRECTION_RTL
        set(value) {
            // False returns to the inherited direction rather than forcing left-to-right.
            et_input.textDirection = if (value) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_INHERIT
        }

    fun validateAfterPick() {
        hasSelection()
    }

    internal fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // Defaults to day/month/year; getResultValue parses with the same pattern but
        // Locale.getDefault rather than this locale.
        val sdf = SimpleDateFormat(datePattern ?: "dd/MM/yyyy", app.locale.LocaleManager.getLocale())
        // Se já houver valor, tente usá-lo como data atual
        if (et_input.text.isNotBlank()) {
            // Text that parses preselects that day in the dialog; unparseable text is logged and
            // the dialog opens on the current date.
            try {
                sdf.parse(et_input.text.toString())?.let { calendar.time = it }
            } catch (e: ParseException) {
                Timber.e(e)
            }
        }
        // No date-set listener is given; the date is taken by the positive button's confirm
        // listener, which gets the same calendar, dialog, this field and formatter.
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.ctf_date_picker_dialog,
            null,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // setButton is called before create and show, so the replaced button exists when the
        // dialog is built.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            with(TicketViewHelpers) { context.getLocalizedText(R.string.cs_date_picker_positive_button_text) },
            DatePickerConfirmListener(calendar, datePickerDialog, this, sdf)
        )
        datePickerDialog.create()
        datePickerDialog.show()
    }

    fun setValue(value: String?) { this.value = value; et_input.setText(value) }

    fun applyTitle(value: String?, optional: Boolean) {
        title = value
        this.optional = optional
        tv_title.applyLabel(value ?: "", optional, false)
    }

    fun setType(type: InputFieldType) {
        this.type = type
        et_input.apply {
            // Single line with no scrollbar is the baseline, and only the text area branch
            // overrides it, so switching away from TEXTAREA undoes the multi-line layout.
            setLines(1)
            isVerticalScrollBarEnabled = false
        }
        when (type) {
            InputFieldType.TEXT -> et_input.inputType = InputType.TYPE_CLASS_TEXT
            InputFieldType.NUMBER, InputFieldType.INTEGER -> et_input.inputType = InputType.TYPE_CLASS_NUMBER
            InputFieldType.PHONE -> et_input.inputType = InputType.TYPE_CLASS_PHONE
            InputFieldType.CURRENCY, InputFieldType.DECIMAL ->
                et_input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            InputFieldType.TEXTAREA, InputFieldType.DESCRIPTION ->
                et_input.apply {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    setLines(4)
                    gravity = Gravity.TOP
                    isVerticalScrollBarEnabled = true
                    isScrollbarFadingEnabled = false
                    setOnTouchListener(TextAreaScrollListener(this))
                }
            InputFieldType.DATE -> et_input.inputType = InputType.TYPE_CLASS_DATETIME
            else -> {}
        }
    }

    fun updateBackground() {
        // Assumes the edit box sits inside a ViewGroup, as the cast throws otherwise.
        val parent = et_input.parent as ViewGroup
        parent.setBackgroundResource(
            when {
                // Error styling wins over focus, so a focused field with an error shows the error
                // frame.
                errorText != null -> R.drawable.bg_text_area_error
                et_input.hasFocus() -> R.drawable.bg_text_area_focused
                else -> R.drawable.bg_text_area
            }
        )
    }

    fun updateCounter(current: Int, max: Int?) {
        // With text, the resource string is formatted with current and max, e.g. 12 and 200; with
        // empty text only the max is shown. The counter is visible only for TEXTAREA with a limit.
        tv_lenght.text = if (current > 0) context.getString(R.string.length_format, current, max) else max.toString()
        tv_lenght.visibility = if (max != null && type == InputFieldType.TEXTAREA) View.VISIBLE else View.GONE
    }

    override fun setError(error: String) {
        errorText = error
        updateBackground()
        tv_error.text = error
        this.tv_error.visibility = View.VISIBLE
        // Passes true to applyLabel for the error style, the opposite of resetState.
        tv_title.applyLabel(title ?: " ", optional, true)
    }

    override fun getFieldValue(): String? = fallbackText

    override fun hasSelection(): Boolean {
        val mask = mask
        return if (!mask.isNullOrBlank()) {
            // Required length counts the 'A' and '9' placeholders and the literal characters; '0' and 'a' are left out
            val letters = mask.filter { it == 'A' }
            val numbers = mask.filter { it == '9' }
            val others = mask.filter { it != '9' && it != 'A' && it != '0' && it != 'a' }
            // E.g. mask "(99) 9999-9999" needs 10 digits plus 4 literals, so 14 characters, while
            // "9900" needs only 2.
            val requiredLength = (letters + numbers + others).length
            et_input.text.length >= requiredLength
        } else {
            // Without a mask, any non-blank text counts as filled.
            !et_input.text.isNullOrBlank()
        }
    }

    override fun getResultValue(): Any? {
        // Hidden fields bypass the input entirely and submit the metadata value.
        if (field?.hidden == true) {
            return field?.value
        }
        val current = et_input.text
        return if (!current.isNullOrBlank()) {
            when (type) {
                // Keeps only ASCII letters, digits and spaces, e.g. "(11) 9876-5432" becomes "11
                // 98765432".
                InputFieldType.PHONE -> Pattern.compile("[^A-Za-z0-9 ]").matcher(et_input.text).replaceAll("")
                InputFieldType.DECIMAL -> {
                    // A comma marks a comma-decimal format: dots are dropped and the comma becomes
                    // a dot, e.g. "1.234,56" gives "1234.56"; without a comma the Editable itself
                    // is returned.
                    if (et_input.text.contains(",")) et_input.text.filter { it != '.' }.toString().replace(",", ".")
                    else et_input.text
                }
                InputFieldType.DATE ->
                    try {
                        // A day typed in the field pattern becomes that day at 00:00:00.000 with a
                        // literal Z, formatted in the device's time zone rather than UTC.
                        val date = SimpleDateFormat(datePattern ?: "dd/MM/yyyy", Locale.getDefault()).parse(et_input.text.toString())
                        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        formatter.format(date)
                    } catch (e: ParseException) {
                        // Text that doesn't match the pattern yields null instead of an error.
                        null
                    }
                else -> et_input.text.toString()
            }
        } else {
            // Blank or empty input, for any type, yields null.
            null
        }
    }
}
