package multipleanswer

import android.widget.CompoundButton
import app.survey.task.OptionModel
import com.priratra.ontap.uitoolkit.button.BFCheckBox

/**
 * Keeps a row's option in step with its checkbox, then reports the checkbox to the adapter's
 * onCheckedChange.
 */
class OptionCheckedChangeListener(
    private val item: OptionModel,
    private val adapter: MultipleAnswerAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        item.isChecked = isChecked
        adapter.onCheckedChange(buttonView as BFCheckBox)
    }
}
