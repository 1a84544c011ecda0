/*
 * Holds a question nested under an answer option, and its own options may nest further questions.
 * Without @Entity, Room makes no table for it.
 */
package app.task.entity

import androidx.room.ColumnInfo

data class RelatedSurveyQuestionEntity(
    @ColumnInfo(name = "ID_SUB_TASK") val id: String,
    @ColumnInfo(name = "TITULO") val title: String,
    @ColumnInfo(name = "BOO_REQ") val isRequired: Boolean,
    @ColumnInfo(name = "TIP_RESP") val responseType: String,
    @ColumnInfo(name = "OPCIONES") val options: List<TaskOptionEntity>?,
    @ColumnInfo(name = "ID_OPCION") val optionId: String
)
