/*
 * Invoked with a checkbox: if that box shows an error, it hides the fragment's error text, clears
 * the adapter's error flag and rebinds all rows so every box drops it.
 */
package multipleanswer

import com.priratra.ontap.tasks.survey.multiple_answer.MultipleAnswerFragment
import com.priratra.ontap.uitoolkit.button.BFCheckBox
import extensions.hide

class CheckBoxErrorClearer(private val fragment: MultipleAnswerFragment) : Function1<BFCheckBox, Unit> {
    override fun invoke(checkBox: BFCheckBox) {
        if (checkBox.hasError) {
            fragment.binding.textViewError.hide()
            fragment.adapter.hasError = false
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
