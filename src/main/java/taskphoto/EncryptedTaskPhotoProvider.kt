/*
 * An EncryptedComponent built from a context, the task image data source and the encryption flag,
 * with the latter two kept as private properties.
 */
package taskphoto

import android.content.Context
import app.taskphoto.TaskImageLocalDataSource
import encryption.EncryptionFeatureFlag

internal class EncryptedTaskPhotoProvider(
    context: Context,
    private val taskPhotoDataSource: TaskImageLocalDataSource,
    private val encryptionFeatureFlag: EncryptionFeatureFlag
) : EncryptedComponent
