/*
 * Creates a unique file for the profile photo and, when an image is given, writes its
 * Base64-decoded bytes into it. It then exposes the file through a FileProvider URI and posts
 * whether a file was created.
 */
package app.profile

import android.content.Context
import android.util.Base64
import androidx.core.content.FileProvider
import app.device.FileUtils
import java.io.FileOutputStream

internal fun ProfileViewModel.createProfileImageFile(context: Context, profileImage: String?){
    photoFile = FileUtils.createUniqueFile(context, "profile/", "profile_image.jpeg")

    photoFile?.let { photoFile ->
        profileImage?.takeUnless { it.isEmpty() }?.let {
            val bytes = Base64.decode(it, Base64.DEFAULT)

            FileOutputStream(photoFile).use { stream ->
                stream.write(bytes)
            }
        }

        photoUri = FileProvider.getUriForFile(context, "com.example.app.production.profile.fileprovider", photoFile)
    }
    photoUpdatingState.postValue(photoFile != null)
}
