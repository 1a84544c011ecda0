package taskflow

import app.survey.task.TaskActionType
import taskcontext.TaskContext

/**
 * Turns a task's action into the one to run in the given context.
 */
fun interface TaskActionTransformer {
    fun transform(taskActionType: TaskActionType, taskContext: TaskContext): TaskActionType
}
