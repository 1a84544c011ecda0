/*
 * Exposes encrypting a task's photos as a suspending call by task id.
 */
package taskphoto

interface EncryptTaskPhotosUseCase {
    suspend operator fun invoke(taskId: String)
}
