package surveyflow

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.pager2.FragmentListAdapter
import app.survey.task.AnswerType
import app.survey.task.SurveyQuestionModel
import com.priratra.ontap.tasks.survey.free_text_answer.FreeTextAnswerFragment
import com.priratra.ontap.tasks.survey.multiple_answer.MultipleAnswerFragment
import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import com.priratra.ontap.tasks.survey.numeric_answer.NumericAnswerFragment
import com.priratra.ontap.tasks.survey.single_answer.SingleAnswerFragment

/**
 * The survey's subtasks become its pages, in order: each gets the answer screen of its response
 * type, with the subtask in its arguments where BaseAnswerFragment reads it. A subtask of another
 * type (photo, conditional, unknown) gets no page. Every list replaces the pager's pages.
 */
class SubTasksObserver(
    private val activity: SurveyActivity,
) : Observer<List<SurveyQuestionModel>> {

    override fun onChanged(value: List<SurveyQuestionModel>) {
        val pages = ArrayList<Fragment>()
        value.forEach { subtask ->
            val page = when (subtask.responseType) {
                AnswerType.SINGLE_SELECTION -> SingleAnswerFragment()
                AnswerType.MULTIPLE_SELECTION -> MultipleAnswerFragment()
                AnswerType.FREE_TEXT -> FreeTextAnswerFragment()
                AnswerType.NUMERIC -> NumericAnswerFragment()
                else -> null
            } ?: return@forEach
            page.arguments = bundleOf(page.ANSWER_ID_KEY to subtask)
            pages.add(page)
        }
        activity.binding?.pager?.adapter =
            FragmentListAdapter(activity.supportFragmentManager, pages, activity.lifecycle)
    }
}
