/*
 * Calls the view model's saveTaskImage with a null argument when executed.
 */
package app.tasks.photo

// compiled from: PhotoAnswerViewModel.kt
internal class SaveTaskImageContinuation(val outer: PhotoAnswerViewModel) {
    suspend fun execute(
    ) { outer.saveTaskImage(null) }
}
