package app.task.entity

/**
 * Table names of the task entities, as AppDatabase_Impl creates them.
 */
object Constants {
    const val TABLE_NAME_TASK = "Task"
    const val TABLE_NAME_SURVEY_QUESTION = "SubTask"
    const val TABLE_NAME_SURVEY_QUESTION_ANSWER = "SubTaskAnswer"
}
