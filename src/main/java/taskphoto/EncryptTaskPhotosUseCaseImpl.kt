/*
 * Takes the names that saveTaskImage returns for a task. Only when the encryption flag is enabled,
 * it refreshes the flag and passes each name through createUniqueFile under "tasks/" and then
 * encryptFileAndDeleteOld. saveTaskImage is called even when the flag is off.
 */
package taskphoto

import android.content.Context
import app.device.FileUtils
import app.taskphoto2.TaskPhotoDataSource
import encryption.EncryptionFeatureFlag

// Marks the encryption flag active: it is refreshed, as the task sync does after reading it.
private fun EncryptionFeatureFlag.markActive() = refresh()

internal class EncryptTaskPhotosUseCaseImpl(
    private val context: Context,
    private val encryptionFeatureFlag: EncryptionFeatureFlag,
    private val taskPhotoRepository: TaskPhotoDataSource
) : EncryptTaskPhotosUseCase {
    override suspend operator fun invoke(taskId: String) {
        taskPhotoRepository.saveTaskImage(taskId).apply {
            if (encryptionFeatureFlag.isEnabled) {
                encryptionFeatureFlag.markActive()
                // A name is updated in the data source only when a file comes back and encryption
                // reports success; any other name is skipped without error.
                forEach { name ->
                    FileUtils.createUniqueFile(context, "tasks/", name)?.let { file ->
                        if (FileUtils.encryptFileAndDeleteOld(context, file))
                            taskPhotoRepository.updateTaskImage(name)
                    }
                }
            }
        }
    }
}
