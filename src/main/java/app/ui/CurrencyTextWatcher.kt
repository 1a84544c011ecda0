/*
 * Reformats an EditText as currency on each edit, treating the typed digits as cents.
 * onTextChanged strips separators and the locale currency symbol, divides by 100 and formats with
 * the default currency NumberFormat. It writes the result back and moves the cursor to the end. A
 * shared ObjectRef remembers the last written string, so the watcher's own setText does not
 * trigger another reformat.
 */
package app.ui

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.locale.LocaleManager
import kotlin.jvm.internal.Ref.ObjectRef as AlertDialogRef
import org.apache.commons.lang3.LocaleUtils
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

internal class CurrencyTextWatcher(private val holder: AlertDialogRef<String>, private val editText: EditText) :
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // holder.element stores the last formatted string, so text this watcher wrote itself is
        // skipped.
        if (s.toString() != holder.element) {
            // Detaching before setText and reattaching afterwards keeps the rewrite from
            // re-entering this watcher.
            editText.removeTextChangedListener(this)
            // Strip formatting characters and the currency symbol; the remaining digits are cents
            var parsed = s.toString().replace(".", "").replace("-", "").replace("(", "").replace(")", "")
                .replace("/", "").replace("*", "").replace(",", "").replace(" ", "").replace(
                    if (LocaleManager.getLocale() != null) LocaleUtils.toLocale(LocaleManager.getLocale().toString())
                        .let { DecimalFormatSymbols.getInstance(it).currencySymbol }
                    else "$", ""
                ).trim().toString().toDoubleOrNull() ?: 0.00
            // With a "$" symbol, "$12.345" strips to 12345 and becomes 123.45. Text that still
            // fails to parse becomes 0.0.
            parsed /= 100.00
            val formatted =
                if (Build.VERSION.SDK_INT < 28) NumberFormat.getCurrencyInstance().format(parsed).replace(
                    NumberFormat.getCurrencyInstance().currency?.symbol ?: "",
                    "${NumberFormat.getCurrencyInstance().currency?.symbol} "
                ) else {
                    NumberFormat.getCurrencyInstance().format(parsed)
                }
            holder.element = formatted
            editText.setText(formatted)
            // The cursor goes to the end of the new text, clamped to the field's actual length.
            val position = if (formatted.length > editText.text.length) editText.text.length else formatted.length
            editText.setSelection(position)
            editText.addTextChangedListener(this)
        }
    }
}
