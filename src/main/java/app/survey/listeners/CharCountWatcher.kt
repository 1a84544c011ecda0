/*
 * Shows a free-text answer fragment's character count as the user types and switches its
 * over-limit styling. onTextChanged writes the count, then runs at most one case: clearing a shown
 * empty-answer error, turning the counter alert-coloured on first passing the limit, or restoring
 * the neutral colour and hiding primaryText once back within it. The fragment's answerFlag marks
 * whether the alert colour is on.
 */
package app.survey.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import extensions.hide
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.free_text_answer.FreeTextAnswerFragment

class CharCountWatcher(val fragment: FreeTextAnswerFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val answerText = s?.length ?: 0
        // With 12 characters and a limit of 240 this shows "12/240".
        val charsLeft = "$answerText/${fragment.getMaxLength()}"
        fragment.binding!!.titleView.text = charsLeft
        val context = fragment.context ?: return
        when {
            answerText > 0 && fragment.emptyErrorShown -> {
                fragment.emptyErrorShown = false
                fragment.binding!!.primaryText.text = ""
                fragment.binding!!.primaryText.hide()
            }

            answerText > fragment.getMaxLength() && !fragment.answerFlag -> {
                fragment.binding!!.titleView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_status_alert
                    )
                )
                fragment.answerFlag = true
            }

            // This means at most the limit: with a limit of 240, 240 characters returns the
            // counter to neutral while 241 keeps it alert.
            answerText < fragment.getMaxLength() + 1 && fragment.answerFlag -> {
                fragment.binding!!.titleView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_neutral_06
                    )
                )
                fragment.answerFlag = false
                fragment.binding!!.primaryText.text = ""
                fragment.binding!!.primaryText.hide()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
