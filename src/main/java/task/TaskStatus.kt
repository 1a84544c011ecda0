package task

/**
 * Status values as the Task table's task_status column stores them, as compile-time constants so
 * that DAO queries can name them.
 */
object TaskStatus {
    object Status {
        const val ANSWERED = "ANSWERED"
        const val ANSWERED_FALSE = "ANSWERED_FALSE"
        const val JUSTIFIED = "JUSTIFIED"
    }
}
