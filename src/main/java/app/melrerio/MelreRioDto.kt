/*
 * Maps an answer to a MelreRioDto, dropping visitId and adding the fixed action constant.
 */
package app.melrerio

import melrerio.MelreRioDto

const val TASK_JUSTIFICATION_ACTION = "JUSTIFICATION_UPDATE"

fun MelreRioAnswer.toDto() = MelreRioDto(
    taskId,
    justification,
    executedDate,
    TASK_JUSTIFICATION_ACTION
)
