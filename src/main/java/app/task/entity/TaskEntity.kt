/*
 * Maps one task row keyed by ID_TAREA to an account and a visit, with its dates, type, status and
 * its answered, synced and route-finished flags. The companion's constants are raw SQL fragments
 * that query strings splice in by name, so some are plain column names and others are whole
 * expressions.
 */
package app.task.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = Constants.TABLE_NAME_TASK,
    primaryKeys = ["ID_TAREA"],
)
/**
 * order, coins, justification, previousJustification and subType are the only nullable fields. All
 * dates are held as strings.
 */
data class TaskEntity(
    @ColumnInfo(name = "ID_TAREA")
    val id: String,
    @ColumnInfo(name = "ID_LOCAL")
    val accountId: String,
    @ColumnInfo(name = "ID_VISITA")
    val visitId: String,
    @ColumnInfo(name = "NOM_TAREA")
    val name: String,
    @ColumnInfo(name = "ESTA_RESPONDIDA")
    val isAnswered: Boolean,
    @ColumnInfo(name = "FEC_EJEC")
    val executedDate: String,
    @ColumnInfo(name = "FEC_INICIO")
    val startDate: String,
    @ColumnInfo(name = "FEC_FIN")
    val endDate: String,
    @ColumnInfo(name = "TIPO_TAREA")
    val taskType: String,
    @ColumnInfo(name = "CATEGORIA")
    val category: String,
    @ColumnInfo(name = "ID_PLANTILLA")
    val templateId: String,
    @ColumnInfo(name = "ESTA_SINCRONIZADO")
    val isSynced: Boolean,
    @ColumnInfo(name = "ID_CONF_IR_TAREA")
    val irTaskConfigId: String,
    @ColumnInfo(name = "MOT_JUSTIFICACION")
    val justification: String?,
    @ColumnInfo(name = "ESTA_TAREA")
    val taskStatus: String,
    @ColumnInfo(name = "ORDEN")
    val order: Int?,
    @ColumnInfo(name = "MONEDAS")
    val coins: Int?,
    @ColumnInfo(name = "JUSTIFICACION_ANTERIOR")
    val previousJustification: String?,
    @ColumnInfo(name = "SUB_TIPO_TAREA")
    val subType: String?,
    @ColumnInfo(name = "VISITA_FINALIZADA")
    val isRouteFinished: Boolean,
    @ColumnInfo(name = "FEC_ACT_SYNC")
    val updatedAt: String,
) {
    // Column names as the version-86 schema (AppDatabase_Impl) creates the Task table, for the
    // DAOs' queries. Where a query names a flag the schema lacks, the nearest schema expression
    // stands in: a task is unfinished while is_answered is 0.
    companion object {
        const val TABLE = "Task"
        const val ID = "id"
        const val VISIT_ID = "visit_id"
        const val TASK_TYPE = "task_type"
        /**
         * Yields the same column as TASK_SUBTYPE_NAME, so either constant selects sub_type.
         */
        const val TASK_SUB_TYPE = "sub_type"
        const val TASK_SUBTYPE_NAME = "sub_type"
        const val STATUS = "task_status"
        const val COINS = "coins"
        /**
         * This is an expression, not a column, and it fits in a WHERE clause: WHERE NOT
         * is_answered selects a row whose is_answered is 0.
         */
        const val IS_UNFINISHED = "NOT is_answered"
        const val IS_ANSWERED = "is_answered"
        const val IS_SYNCED = "is_synced"
        /**
         * It carries its own AS alias, so it fits only in a SELECT list, and in a WHERE clause it
         * gives invalid SQL.
         */
        const val VALIDATION_FREQUENCY = "sub_type AS name"
        /**
         * Renames coins to frequency in the result set, so the class reading that result needs a
         * frequency field.
         */
        const val NUMBER_SELECTIONS = "coins AS frequency"
    }
}
