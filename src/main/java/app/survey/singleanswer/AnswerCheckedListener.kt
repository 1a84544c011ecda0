package app.survey.singleanswer

import android.widget.RadioGroup
import app.device.stableHash
import com.priratra.ontap.tasks.survey.single_answer.SingleAnswerFragment
import com.priratra.ontap.uitoolkit.button.BFRadioButton
import extensions.hide

/**
 * A choice on the single-answer screen: the option whose button (its id the stable hash of the
 * option's id, as AnswerObserver sets it) was checked becomes the only checked option, and the
 * error shown for an empty answer goes away.
 */
class AnswerCheckedListener(
    private val fragment: SingleAnswerFragment,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.viewModel.answers.value?.forEach { option ->
            option.isChecked = option.id.stableHash() == checkedId
            group.findViewById<BFRadioButton>(option.id.stableHash())?.setError(false)
        }
        fragment.binding?.textViewError?.hide()
    }
}
