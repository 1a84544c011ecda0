/*
 * Suspend contract keyed by visit ID and account ID, returning nothing.
 */
package app.melrerio.usecases

interface SavePreviousJustificationTasksUseCase {
  suspend fun savePreviousJustifications(visitId: String, accountId: String)
}
