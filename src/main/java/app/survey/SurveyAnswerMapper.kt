package app.survey

import app.survey.task.SurveyAnswerModel

/** The survey's action as the task services take it, beside SIMPLE_UPDATE and JUSTIFICATION_UPDATE. */
const val TASK_SURVEY_ACTION = "SURVEY_UPDATE"

/** A survey task's answers as the task services take them: each sub-task with its answers. */
fun SurveyAnswerModel.toDto(): SurveyTaskAnswerDto = SurveyTaskAnswerDto(
    taskId = taskId,
    executedDate = executedDate,
    subTaskAnswers = subTaskAnswers.map { SubTaskAnswerDto(it.subTaskId, it.answer) },
    taskAction = TASK_SURVEY_ACTION
)
