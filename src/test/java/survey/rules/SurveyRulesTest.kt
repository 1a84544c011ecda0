package survey.rules

import app.perf.ViewTextUtils
import app.survey.SurveyQuestionDto
import app.survey.SurveyQuestionOptionJumpDto
import app.survey.TaskDto
import app.survey.TaskOptionDto
import app.survey.task.AnswerType
import app.survey.task.SurveyQuestionModel
import app.survey.task.TaskStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import surveymapping.toModels
import survey.usecases.GetNextQuestionPositionUseCaseImpl

/** The rules a survey rests on: how a task and its questions come from the task service, and which question follows an answer. */
class SurveyRulesTest {

    private fun dto(status: String?, subTasks: List<SurveyQuestionDto>?) = TaskDto(
        "task-1", "account-1", "visit-1", "Cooler survey", "2026-12-01", "2026-12-31", "SURVEY", "EXECUTION",
        null, subTasks, null, status, 1, 10, null, null, null, null, null,
    )

    @Test
    fun aTaskTheServiceReportsFinishedComesInAnsweredAndOneWithoutStatusIsAvailable() {
        val question = SurveyQuestionDto("q-1", "Clean?", true, "MULTIPLESELECTION",
            listOf(TaskOptionDto("Yes", null, null), TaskOptionDto("No", null, SurveyQuestionOptionJumpDto(3))))

        val finished = ViewTextUtils.toTaskModel(dto("FINISHED", listOf(question)))
        val fresh = ViewTextUtils.toTaskModel(dto(null, null))

        assertTrue(finished.isAnswered)
        assertEquals(TaskStatus.FINISHED, finished.taskStatus)
        assertFalse(fresh.isAnswered)
        assertEquals(TaskStatus.AVAILABLE, fresh.taskStatus)
        assertNull(fresh.subTasks)
        // Each question carries its task's id, account and name; an option's value is its id, and its jump its position.
        val mapped = finished.subTasks!!.single()
        assertEquals(listOf("task-1", "account-1", "Cooler survey", true, AnswerType.MULTIPLE_SELECTION),
            listOf(mapped.taskId, mapped.accountId, mapped.taskTitle, mapped.isRequired, mapped.responseType))
        assertEquals(listOf("Yes" to null, "No" to 3), mapped.options!!.map { it.id to it.jumpPosition })
    }

    @Test
    fun aConditionalAnswerJumpsToItsOptionsQuestionAndAnyOtherAnswerGoesOn() {
        val next = GetNextQuestionPositionUseCaseImpl()
        val options = toModels(listOf(TaskOptionDto("Yes", null, SurveyQuestionOptionJumpDto(4)),
            TaskOptionDto("No", null, SurveyQuestionOptionJumpDto(-1))))
        val conditional = SurveyQuestionModel("q-1", "Clean?", "Cooler survey", true, AnswerType.CONDITIONAL, options,
            "task-1", "account-1", arrangement = 0)
        val single = conditional.copy(responseType = AnswerType.SINGLE_SELECTION)

        assertEquals(4, next.getNextPosition(listOf("Yes"), 1, conditional))
        // A jump of -1, or an answer no option has, ends the survey.
        assertNull(next.getNextPosition(listOf("No"), 1, conditional))
        assertNull(next.getNextPosition(listOf("Maybe"), 1, conditional))
        assertEquals(2, next.getNextPosition(listOf("Yes"), 1, single))
        // An optional question left empty goes on to the next one.
        assertEquals(2, next.getNextPosition(emptyList(), 1, conditional))
    }
}
