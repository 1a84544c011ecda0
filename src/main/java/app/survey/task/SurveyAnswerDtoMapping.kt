package app.survey.task

import app.survey.SubTaskAnswerDto
import app.survey.SurveyTaskAnswerDto

/**
 * A survey task's answers as the tasks facade takes them, beside the simple answers that go as
 * "SIMPLE_UPDATE".
 */
fun SurveyAnswerModel.toDto(): SurveyTaskAnswerDto = SurveyTaskAnswerDto(
    taskId,
    executedDate,
    subTaskAnswers.map { SubTaskAnswerDto(it.subTaskId, it.answer) },
    "SURVEY_UPDATE"
)
