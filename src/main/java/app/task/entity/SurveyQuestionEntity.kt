/*
 * Stores one survey question as a Room row keyed by ID_PREGUNTA, tying it to its sub task, task
 * and account, with NUM_ORDEN giving its position.
 */
package app.task.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = Constants.TABLE_NAME_SURVEY_QUESTION,
    primaryKeys = ["ID_PREGUNTA"]
)
/**
 * options and answer are nullable lists, so a question may have no choices and no answer yet. Room
 * can persist each list in one column only through a registered type converter.
 */
data class SurveyQuestionEntity(
    @ColumnInfo(name = "ID_PREGUNTA")
    val id: Long,
    @ColumnInfo(name = "ID_SUB_TAREA") val subTaskId: String,
    @ColumnInfo(name = "TITULO") val title: String,
    @ColumnInfo(name = "TITULO_TAREA") val taskTitle: String,
    @ColumnInfo(name = "BOO_REQ") val isRequired: Boolean,
    @ColumnInfo(name = "TIP_RESP") val responseType: String,
    @ColumnInfo(name = "OPCIONES") val options: List<TaskOptionEntity>?,
    @ColumnInfo(name = "RESPUESTA") val answer: List<String>?,
    @ColumnInfo(name = "ID_TAREA") val taskId: String,
    @ColumnInfo(name = "ID_LOCAL") val accountId: String,
    @ColumnInfo(name = "NUM_ORDEN") val arrangement:Int,
)
