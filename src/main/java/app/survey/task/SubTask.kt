package app.survey.task

/**
 * A task whose answered questions are counted: its id and how many questions it has, null when the
 * count is not known (such a task keeps its stored status and count).
 */
data class SubTask(
    val id: String,
    val questionsCount: Int?
)
