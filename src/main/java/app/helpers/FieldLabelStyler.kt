package app.helpers

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import com.priratra.beesforce.R

/**
 * Writes a form field's label: the title, "(optional)" after it for an optional field, in the
 * error colour while the field shows an error.
 */
object FieldLabelStyler {
    @JvmStatic
    fun styleLabel(label: TextView, text: String?, optional: Boolean, isError: Boolean) {
        val mark = if (optional) " (" + label.context.getString(R.string.optional) + ")" else ""
        label.text = text.orEmpty() + mark
        label.setTextColor(ContextCompat.getColor(label.context, if (isError) R.color.error else R.color.field_label_text))
    }

    /** A read-only field is shown without the optional mark. */
    @JvmStatic
    fun applyLabel(label: TextView, text: String?, optional: Boolean, isReadOnly: Boolean) =
        styleLabel(label, text, optional && !isReadOnly, false)

    /** Scrolls the form to the first of the required fields still unanswered, with the keyboard hidden. */
    @JvmStatic
    fun scrollToFirstInvalid(invalidFields: LiveData<out List<View>>, scrollView: NestedScrollView, activity: Activity) {
        val first = invalidFields.value?.firstOrNull() ?: return
        var top = 0
        var view: View = first
        while (view !== scrollView) {
            top += view.top
            view = view.parent as? View ?: break
        }
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(scrollView.windowToken, 0)
        scrollView.smoothScrollTo(0, top)
    }
}

/** The label of a form field, see [FieldLabelStyler.styleLabel]. */
fun TextView.applyLabel(text: String?, optional: Boolean, isError: Boolean) =
    FieldLabelStyler.styleLabel(this, text, optional, isError)
