/*
 * Checks two steps of answering a survey question: saving a conditional answer through
 * SaveSurveyQuestionOptionSelectedUseCaseImpl, and binding option rows in MultipleAnswerAdapter.
 * The save test gives the use case a ConditionalSource that records each conditional insert and
 * answers with a fixed Room state, so both the arguments the use case passes and how it maps that
 * state to its result can be checked.
 */
package survey.usecases

import app.state.ApiResultError
import app.state.RoomStateError
import app.state.RoomStateSuccess
import app.state.SuccessState
import app.survey.datasource.SubTaskApi
import app.survey.task.AnswerType
import app.survey.task.OptionModel
import app.survey.task.SurveyQuestionAnswerModel
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionOptionAnswerModel
import app.survey.task.TaskOptionModel
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import multipleanswer.MultipleAnswerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Robolectric runner gives the adapter test the application context it builds a FrameLayout
 * from.
 */
@RunWith(RobolectricTestRunner::class)
class SaveSurveyQuestionOptionSelectedUseCaseImplTest {

    /** Answers the conditional insert with the given Room state and keeps what it was asked. */
    private class ConditionalSource(private val state: Any) : SubTaskApi {
        /**
         * One entry per conditional insert, holding its arguments in call order: question, answer,
         * dependentId, id.
         */
        val inserts = ArrayList<List<Any>>()
        /**
         * Returns the configured state whatever the arguments, so the use case's result depends
         * only on the state the test picked.
         */
        override suspend fun insertAnswerFromConditionalFlow(
            question: SurveyQuestionAnswerModel, answer: String, dependentId: Int, id: Int
        ): Any? = state.also { inserts.add(listOf(question, answer, dependentId, id)) }
        override suspend fun getAnswers(subTaskId: String) = emptyList<SurveyQuestionModel>()
        override suspend fun clearAll() {}
        override suspend fun insertSubTaskAnswers(list: List<SurveyQuestionModel>, taskStatus: app.survey.task.TaskStatus) = null
        override suspend fun insertSubTasks(list: List<SurveyQuestionAnswerModel>) = LongArray(0)
        override suspend fun insertAnswers(subTaskId: String): SurveyQuestionAnswerModel? = null
        override suspend fun getSubTaskAnswers(taskId: String, itemId: String) = emptyList<SurveyQuestionAnswerModel>()
        override suspend fun deleteSubTask(taskId: String, id: String) {}
        override suspend fun deleteSubTaskAnswer(subTaskId: String) {}
    }

    /**
     * A conditional question at arrangement 1 with only "yes" checked; "yes" jumps to 4 and "no"
     * to 2, so 4 is the only jump a correct save can pass.
     */
    private val answer = SurveyQuestionOptionAnswerModel(
        SurveyQuestionModel(
            "question-1", "Shelf", "Audit", true, AnswerType.CONDITIONAL,
            listOf(TaskOptionModel("o1", "yes", jumpPosition = 4), TaskOptionModel("o2", "no", jumpPosition = 2)),
            "task-1", "account-1", arrangement = 1
        ),
        listOf(OptionModel(positionId = 0, value = "yes", isChecked = true), OptionModel(positionId = 1, value = "no"))
    )

    @Test
    fun aConditionalAnswerJumpsToTheCheckedOptionAndReportsTheSavesOutcome() = runBlocking {
        // RoomStateSuccess has to come back as SuccessState.
        val saved = ConditionalSource(RoomStateSuccess)
        assertTrue(SaveSurveyQuestionOptionSelectedUseCaseImpl(saved).saveOptionAnswer(answer) is SuccessState)
        // From the question's position to the checked option's jump position, for its task.
        assertEquals(listOf(SurveyQuestionAnswerModel("question-1", "account-1", listOf("yes"), "task-1"), "task-1", 1, 4), saved.inserts.single())

        // The same answer with RoomStateError has to come back as ApiResultError.
        val failed = ConditionalSource(RoomStateError)
        assertTrue(SaveSurveyQuestionOptionSelectedUseCaseImpl(failed).saveOptionAnswer(answer) is ApiResultError)
    }

    /** A row reused for another option leaves the option it showed before as it was. */
    @Test
    fun aReusedRowLeavesTheOptionItShowedBefore() {
        // Kept in its own variable so the test can read this option's isChecked after its row has
        // been bound to another option.
        val yes = OptionModel(positionId = 0, value = "yes")
        val adapter = MultipleAnswerAdapter {}
        // The second option is checked, so the row's second bind shows a checked state while the
        // first option object stays unchecked.
        adapter.submitList(listOf(yes, OptionModel(positionId = 1, value = "no", isChecked = true)))
        // One row, created once and bound twice, stands in for a row that scrolls off and is
        // reused.
        val row = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertFalse(yes.isChecked)
    }
}
