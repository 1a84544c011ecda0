/*
 * A quantity stepper view with minus and plus buttons around an editable number field. Every
 * assignment to count rewrites the field and recomputes the button states. User changes go through
 * setCounterCallbackDebouncing, which hides the keyboard, reports onMaxReached at once and reports
 * onCountChanged one second after the last change. The keyboardFocusPending flag tells the focus
 * listener whether the field's text still has to be committed when focus is lost, or whether the
 * Done action has already committed it.
 */
package app.galvanix

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.ProductCounterBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductCounterComponent(context: Context) : ConstraintLayout(context, null, 0, 0) {
    private val binding: ProductCounterBinding
    /**
     * Runs on the main dispatcher, so both callbacks are invoked on the UI thread. Detaching
     * cancels only its children, so the scope stays usable.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the pending notification; it is replaced on every change, so within one second only
     * the last change reaches onCountChanged.
     */
    private var debounceJob: Job? = null

    /**
     * The setter does not clamp the value; each caller applies coerceAtMost/coerceAtLeast before
     * assigning.
     */
    var count: Int = 0
        set(value) {
            field = value
            setValue(value)
        }

    var maxCount: Int = 9999
        set(value) {
            // Caps the limit at 9999, so 12000 becomes 9999. It refreshes the button states but
            // does not lower a count that is already above the new maximum.
            field = if (value > 9999) 9999 else value
            setValue(count)
        }

    var onCountChanged: (Int) -> Unit = {
        // no-op!
    }

    var onMaxReached: (Boolean) -> Unit = {
        // no-op!
    }

    /**
     * True means the next loss of focus must read the count from the field's text. The Done action
     * sets it to false because it has already committed the value, and the focus listener then
     * sets it back to true.
     */
    var keyboardFocusPending = true

    init {
        binding = ProductCounterBinding.inflate(LayoutInflater.from(context), this, true)

        binding.plusButton.setOnClickListener {
            // While the field is being edited, the typed text is newer than count, so the step
            // starts from the text. For example, "5" with a maximum of 10 gives 6. clearFocus
            // fires the focus listener first; the later assignment and debounce call replace what
            // that listener set and started.
            if (binding.textInputField.isFocused) {
                currentOrInitialValue.let {
                    binding.textInputField.clearFocus()
                    binding.textInputField.setText((it + 1).toString())

                    count = (it + 1).coerceAtMost(maxCount)
                    setCounterCallbackDebouncing()
                }
            } else {
                count = (count + 1).coerceAtMost(maxCount)
                setCounterCallbackDebouncing()
            }
        }

        binding.minusButton.setOnClickListener {
            if (binding.textInputField.isFocused) {
                currentOrInitialValue.let {
                    if (it > 0) {
                        binding.textInputField.clearFocus()
                        binding.textInputField.setText((it - 1).toString())

                        count = (it - 1).coerceAtLeast(0)
                        setCounterCallbackDebouncing()
                    } else {
                        // At zero nothing is decremented; the flag stays true so the focus
                        // listener commits the typed value (0) when the field loses focus.
                        keyboardFocusPending = true

                        binding.textInputField.clearFocus()
                    }
                }
            } else {
                count = (count - 1).coerceAtLeast(0)
                setCounterCallbackDebouncing()
            }
        }

        binding.textInputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Cleared before clearFocus, so the focus listener does not re-read and commit the
                // text a second time.
                keyboardFocusPending = false
                binding.textInputField.isSelected = false
                binding.textInputField.clearFocus()

                // Blank text gives 0, and text that is not a number also gives 0 through
                // currentOrInitialValue; otherwise the value is capped, so "12000" with a maximum
                // of 9999 gives 9999.
                count = if (binding.textInputField.text.isNullOrBlank()) 0 else {
                    minOf(
                        currentOrInitialValue,
                        maxCount
                    )
                }

                setCounterCallbackDebouncing()
            }

            // Returning false leaves the default IME handling in place.
            return@setOnEditorActionListener false
        }

        binding.textInputField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Re-assigning count rewrites the field with its parsed value, so text that is not
                // a number shows as 0.
                count = currentOrInitialValue
                binding.textInputField.isSelected = true
            } else {
                // Focus lost by any route other than Done (a button, the back key) commits the
                // typed value, capped at maxCount.
                if (keyboardFocusPending) {
                    count = currentOrInitialValue.coerceAtMost(maxCount)
                } else {
                    keyboardFocusPending = true
                }

                binding.textInputField.isSelected = false
                // Runs on every loss of focus, including after Done, and replaces the job the Done
                // handler just started.
                setCounterCallbackDebouncing()
            }
        }

        // The count starts at 0, so the minus button starts disabled.
        setMinusEnabled(count > 0)
    }

    // Value typed in the input field, or 0 when it is not a number
    private val currentOrInitialValue: Int
        get() {
            return try {
                // Empty text, text that is not a number, or a value outside the Int range throws
                // NumberFormatException and yields 0.
                binding.textInputField.text.toString().toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

    private fun setValue(value: Int) {
        binding.textInputField.setText(value.toString())
        // Plus stays enabled only below the maximum and only while the view itself is enabled.
        setPlusEnabled(count < maxCount && this.isEnabled)
        setMinusEnabled(count > 0)
        // Marked selected only strictly between 0 and the maximum; with a maximum of 10, both 0
        // and 10 are unselected.
        binding.textInputField.isSelected = (count in 1..<maxCount)
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Releasing the back key while editing counts as leaving without Done, so the focus
        // listener commits the typed value.
        if (binding.textInputField.isFocused && event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyboardFocusPending = true
            binding.textInputField.clearFocus()
        }

        return super.dispatchKeyEventPreIme(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending debounced callbacks are dropped here. The scope itself stays usable after
        // reattaching.
        scope.coroutineContext.cancelChildren()
        debounceJob?.cancel()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.textInputField.isEnabled = enabled


        val textColor = if (enabled) R.color.color_neutral_08 else R.color.color_neutral_06
        binding.textInputField.setTextColor(binding.textInputField.context.getColor(textColor))

        setMinusEnabled(enabled && count > 0)
        // Plus here follows only the enabled flag; the next setValue call checks it against
        // maxCount again.
        setPlusEnabled(enabled)
    }

    fun setMinusEnabled(minusEnabled: Boolean) {
        binding.minusButton.apply {
            // A fresh drawable is loaded and tinted each time, so the enabled and disabled tints
            // are applied anew on every change.
            val icon = context.getDrawable(R.drawable.ic_minus)

            val color =
                if (minusEnabled) R.color.color_neutral_08 else R.color.color_neutral_05

            icon?.setTint(context.getColor(color))
            setIcon(icon)
            isEnabled = minusEnabled
        }
    }

    fun setPlusEnabled(plusEnabled: Boolean) {
        binding.plusButton.apply {
            val icon = context.getDrawable(R.drawable.ic_plus)

            val color =
                if (plusEnabled) R.color.color_neutral_08 else R.color.color_neutral_05

            icon?.setTint(context.getColor(color))

            setIcon(icon)
            isEnabled = plusEnabled
        }
    }

    fun setCounterCallbackDebouncing() {
        // Cancelling the previous job lets a quick run of taps collapse into a single
        // onCountChanged call.
        debounceJob?.cancel()

        // Hide keyboard
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.textInputField.windowToken, 0)

        // Add 1000ms debouncing
        debounceJob = scope.launch {
            // -------------------- SHOULD TRIGGER onMaxReached LISTENER ----------------------
            onMaxReached(count == maxCount)

            // onMaxReached fires at once on every change, while onCountChanged reads count after
            // the delay. Three taps within one second give three onMaxReached calls and one
            // onCountChanged call with the final value.
            delay(1000)

            // -------------------- SHOULD TRIGGER onCountChanged LISTENER ----------------------
            onCountChanged(count)
        }
    }
}
