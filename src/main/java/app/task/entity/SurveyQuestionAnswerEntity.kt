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
)
