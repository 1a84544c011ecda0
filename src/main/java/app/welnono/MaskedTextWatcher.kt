/*
 * TextWatcher that reformats an input field against a character mask while the user types. On each
 * change it detaches itself, trims the text to the mask length and matches it slot by slot. A and
 * 9 are required slots, a and 0 are optional, and any other mask character is copied literally.
 * Decimal fields are then shown as an amount; the result is written back and the watcher
 * reattached. While the owner's date picker is enabled, the text is left as it is and only the
 * cursor moves to the end.
 */
package app.welnono

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ui2.digitsOnly
import app.ui2.reversedIf
import com.priratra.beesforce.R
import form.fields.InputFieldType
import java.text.NumberFormat
import java.util.Locale

internal class MaskedTextWatcher(private val owner: CustomTextField, private val mask: String) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val et = owner.findCachedView(R.id.et_input) as EditText
        // Detached so the setText calls below do not re-enter this method; it is added back at the
        // end.
        et.removeTextChangedListener(this)

        // cut the input to the mask length
        var text = s.toString()
        if (text.length >= mask.length) {
            text = text.substring(0, mask.length)
        }

        // apply mask
        if (owner.datePickerEnabled.not()) {
            // Text and mask both go through reversedIf with owner.dirty before matching, and the
            // result goes through it again afterwards.
            text = text.reversedIf(owner.dirty)
            mask.reversedIf(owner.dirty).let { maskValue ->
                var reversedMask = maskValue
                val masksA = mask.filter { it == 'A' }
                val masksa = mask.filter { it == 'a' }
                val masks0 = mask.filter { it == '0' }
                // Masks with A or a slots keep letters, digits, @ and dot; other masks keep only
                // what digitsOnly returns.
                val textToMask = if (masksA.isNotEmpty() || masksa.isNotEmpty()) Regex("[^a-zA-Z0-9@.]").replace(text, "") else text.digitsOnly()
                val masks9 = mask.filter { it == '9' }
                val maskRemaining = masksA.length + masks9.length

                var textToMaskSize = textToMask.length
                var newFormatedText = textToMask
                // Each character beyond the required count turns the first remaining a into A, or,
                // if the original mask has no a, a 0 into 9.
                if (textToMaskSize > maskRemaining) {
                    // make one optional mask character required for each extra input character
                    repeat(newFormatedText.length - maskRemaining) {
                        if (masksa.isNotEmpty()) {
                            reversedMask = reversedMask.replaceFirst("a", "A")
                        } else if (masks0.isNotEmpty()) {
                            reversedMask = reversedMask.replaceFirst("0", "9")
                        }
                    }
                }
                val valueWithoutMask = StringBuilder()
                var nextTextIndex = 0
                var maskIndex = 0
                // Example with owner.dirty false: mask 999-99 and text 12345 give 123-45; text 123
                // runs out before the dash and gives 123.
                while (maskIndex < reversedMask.length && nextTextIndex < textToMaskSize) {
                    val maskChar = reversedMask[maskIndex++]
                    if (maskChar == 'A') {
                        val character = newFormatedText.get(nextTextIndex++).toString()
                        valueWithoutMask.append(character)
                    } else if (maskChar == '9') {
                        val character = newFormatedText.get(nextTextIndex++).toString().digitsOnly()
                        valueWithoutMask.append(character)
                    } else if (maskChar == 'a' ||
                        maskChar == '0'
                    ) {
                        // An optional slot appends nothing; when the raw text fits in the required
                        // slots, a * is inserted and stepped over, and the size bound grows with
                        // it.
                        if (text.length <= maskRemaining) {
                            // no room for optional characters: hold the slot with a placeholder
                            newFormatedText = StringBuilder(newFormatedText).insert(nextTextIndex++, "*").toString()
                            textToMaskSize++
                        }
                    } else {
                        // literal mask character
                        valueWithoutMask.append(maskChar)
                    }
                }
                text = valueWithoutMask.toString()
                text = text.reversedIf(owner.dirty)
            }

            // decimal input is shown as an amount with two fraction digits
            if (owner.type.type.equals(InputFieldType.DECIMAL.type)) {
                val format = NumberFormat.getInstance(Locale.getDefault()).apply {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                }
                val pattern = Regex("[^0-9]", RegexOption.IGNORE_CASE)
                val doubleVal = if (text.isNotEmpty()) {
                    pattern.replace(text, "").toDouble()
                } else {
                    0.0
                }
                // Digits are read as cents: 12345 becomes 123.45, shown with two fraction digits
                // in the default locale; zero leaves the field empty.
                val streetAddress = doubleVal / 100
                text = if (streetAddress != 0.0) format.format(streetAddress) else ""
                et.setText(text)
            } else {
                et.setText(text)
            }
        }

        et.setSelection(et.text.length)
        et.addTextChangedListener(this)
    }
}
