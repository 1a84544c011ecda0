package app.task.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ID_SUB_TAREA alone is the key, so each sub-task has one answer row.
 */
@Entity(
    tableName = Constants.TABLE_NAME_SURVEY_QUESTION_ANSWER
)
data class SurveyQuestionAnswerEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID_SUB_TAREA")
    val subTaskId: String,
    @ColumnInfo(name = "ID_LOCAL")
    val accountId: String,
    @ColumnInfo(name = "RESPUESTA")
    val answers: List<String>,
    @ColumnInfo(name = "ID_TAREA")
    val taskId: String,
) {
    // Column names as the version-86 schema creates the SubTaskAnswer table. The schema has no
    // unfinished flag, section or question index: SubTaskDaoImpl deletes by task id alone, and by
    // the sub tasks' arrangement for a section.
    companion object {
        const val TABLE = "SubTaskAnswer"
        const val SUB_TASK_ID = "id"
        const val TASK_ID = "task_id"
        const val IS_UNFINISHED_ANSWER = "1"
        const val SECTION_INDEX = "section_index"
        const val QUESTION_INDEX = "question_index"
    }
}
