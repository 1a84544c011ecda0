/*
 * Pairs the tasks to justify with the options offered for them.
 */
package app.landavia

import app.survey.task.TaskModel

data class MelreRioScreenData(
    val tasksToJustify: List<TaskModel>,
    val justificationOptions: List<MelreRioOption>
)
