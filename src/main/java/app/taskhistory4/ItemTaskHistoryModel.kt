package app.taskhistory4

/**
 * The callers' name for one task-history item of the presentation model.
 */
typealias ItemTaskHistoryModel = ItemValdaTroModel
