/*
 * Carries a task's justification, execution date and action as plain strings.
 */
package melrerio

data class MelreRioDto(val taskId: String, val justification: String, val executedDate: String, val taskAction: String)
