package app.task.mapper

/**
 * The callers' name for one stored task-history item.
 */
typealias ItemTaskHistoryEntity = ItemValdaTroEntity
