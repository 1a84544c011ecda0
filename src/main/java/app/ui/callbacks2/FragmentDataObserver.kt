package app.ui.callbacks2

import androidx.lifecycle.Observer
import app.survey.task.SurveyQuestionModel
import app.survey.task.mapToOption
import com.priratra.ontap.tasks.survey.multiple_answer.MultipleAnswerFragment

/**
 * The multiple answer screen's question when no answer is stored yet: its options fill the list,
 * in order. kind is the slot the screen registers it under (2).
 */
class FragmentDataObserver(
    private val fragment: MultipleAnswerFragment,
    private val kind: Int,
) : Observer<SurveyQuestionModel> {

    override fun onChanged(value: SurveyQuestionModel) {
        fragment.adapter.submitList(value.options?.mapToOption())
    }
}
