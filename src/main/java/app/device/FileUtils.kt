/*
 * Helpers for files in app storage: saving a bitmap as JPEG, creating directories and files,
 * finding and copying files, and encrypting with Jetpack Security's EncryptedFile.
 * encryptFileAndDeleteOld chains openEncryptedFile and copyStreamTo, then deletes the plain file
 * once its encrypted sibling exists. Several helpers log failures through Logger and return null
 * or false. openEncryptedFile instead lets IOException and GeneralSecurityException escape.
 */
package app.device

import android.content.Context
import android.graphics.Bitmap
import com.priratra.ontap.common.log.Logger
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException

@Instrumented
object FileUtils {
    /**
     * Returns the File even when writing fails, so a non-null result does not prove the file
     * exists or is complete. Only IOException and its subclass FileNotFoundException are caught.
     */
    fun Bitmap.saveBitmapAsJpeg(pathFile: String): File? {
        var imageFile: File? = null
        try {
            imageFile = File(pathFile)
            // The whole JPEG is built in memory before anything is written, so a large bitmap
            // needs its full compressed size on the heap.
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Compress the bitmap as a JPEG at full quality
            this.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            // Extract bitmap into a byte array
            val bitMapData = byteArrayOutputStream.toByteArray()
            // Open an OutputStream with the target file as an argument
            FileOutputStream(imageFile).use { fileOutPutStream ->
                // Pass the byte array to the OutputStream
                fileOutPutStream.write(bitMapData)
                fileOutPutStream.flush()
                // Close the OutputStream
                fileOutPutStream.close()
            }
        } catch (e: FileNotFoundException) {
            Logger.e("FileUtils", "Error when convert bitmap to File: ${imageFile?.path}", e)
        } catch (e: IOException) {
            Logger.e("FileUtils", "Error when convert bitmap to File: ${imageFile?.path}", e)
        }

        return imageFile
    }

    /**
     * The path is built by string concatenation under filesDir, so a nested value such as
     * "pics/tmp" works. mkdirs creates every missing parent, but its result is ignored, so the
     * returned File may not exist if creation failed.
     */
    fun getOrCreateDir(context: Context, directoryPath: String): File {
        val tempPicturesDir = File("${context.filesDir.path}/$directoryPath")
        if (! tempPicturesDir.exists()) {
            tempPicturesDir.mkdirs()
        }
        return tempPicturesDir
    }

    fun createUniqueFile(context: Context, dirPath: String, fileName: String): File? {

        // A blank name becomes the millisecond count with "256" appended as text, for example 1000
        // becomes "1000256". Any other name is used as given, so duplicates are up to the caller.
        val nowMillis = System.currentTimeMillis()
        // A blank name falls back to a time-based one
        val uniqueFileName = if (fileName.isBlank()) {
            "$nowMillis" + "256"
        } else {
            "${fileName}"
        }
        val newFile = File(getOrCreateDir(context, dirPath), uniqueFileName)

        try {
            // An existing file is returned as is, with its content intact, and createNewFile's
            // boolean result is ignored.
            if (!newFile.exists()) {
                newFile.createNewFile()
            }
        } catch (e: Exception) {
            // Any Exception, including a SecurityException, turns into a logged null.
            Logger.e("FileUtils", e)
            return null
        }

        return newFile
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    @Throws(IOException::class, GeneralSecurityException::class)
    fun openEncryptedFile(context: Context, encBisList: File): EncryptedFile {

        // getOrCreate returns the alias of an AES-256-GCM key in the Android Keystore and creates
        // the key on first use, so every call shares one key.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // This scheme encrypts file content as a stream of 4 KB segments.
        val encryptionScheme = EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB

        // The builder registers the streaming AEAD primitives and keeps the keyset under the
        // library's own names, so files encrypted earlier are read with the same keyset.
        return EncryptedFile.Builder(encBisList, context, masterKeyAlias, encryptionScheme).build()
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun findFileInDirs(fileName: String, dirs: ArrayList<String>): File? {
        for (dir in dirs) {
            val file = File(dir, fileName)
            if (file.exists()) {
                return file
            }
        }
        return null
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun copyStreamTo(into: FileOutputStream, stream: FileInputStream) {
        // Both streams are closed when copying ends, normally or by exception, so callers must not
        // reuse them.
        into.use { output ->
            stream.use { input ->
                val data = ByteArray(1 shl 12)
                while (true) {
                    val count = input.read(data)
                    // read returns -1 only at end of stream; a count of 0 writes nothing and the
                    // loop continues.
                    if (count < 0) {
                        output.flush()
                        break
                    }
                    output.write(data, 0, count)
                }
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun encryptFileAndDeleteOld(context: Context, originalFile: File): Boolean {
        var success = true

        // replace affects every ".jpeg" in the whole path, including directory names; for example,
        // /x/a.jpeg becomes /x/a_encrypted.jpeg.
        val file = File(originalFile.path.replace(".jpeg", "_encrypted.jpeg"))
        try {
            FileInputStream(originalFile).use { input ->
                copyStreamTo(openEncryptedFile(context, file).openFileOutput(), input)
            }
        } catch (e: GeneralSecurityException) {
            Logger.e("FileUtils", "Error encrypting file: ${originalFile.path}", e)
            success = false
        } catch (e: IOException) {
            Logger.e("FileUtils", "Error encrypting file: ${originalFile.path}", e)
            success = false
        }

        if (success) {
            // Delete the original once its encrypted copy exists
            val encryptedPath = originalFile.path.replace(".jpeg", "_encrypted.jpeg")
            // The original is deleted only when the encrypted file is on disk. A failed delete is
            // logged at debug level and leaves the result true.
            if (File(encryptedPath).exists() && !originalFile.delete()) {
                Logger.d(
                    "FileUtils",
                    "Encrypted File not deleted (deleteNotEncryptedFileAndKeepEncryptedOne): ${originalFile.path}"
                )
            }
        }
        return success
    }
}
