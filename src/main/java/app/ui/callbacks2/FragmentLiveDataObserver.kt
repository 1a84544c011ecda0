package app.ui.callbacks2

import androidx.lifecycle.Observer
import app.survey.task.SurveyQuestionOptionAnswerModel
import com.priratra.ontap.tasks.survey.multiple_answer.MultipleAnswerFragment

/**
 * The multiple answer screen's stored answer: its options, checked as they were saved, fill the
 * list. kind is the slot the screen registers it under (1).
 */
class FragmentLiveDataObserver(
    private val fragment: MultipleAnswerFragment,
    private val kind: Int,
) : Observer<SurveyQuestionOptionAnswerModel> {

    override fun onChanged(value: SurveyQuestionOptionAnswerModel) {
        fragment.adapter.submitList(value.options)
    }
}
