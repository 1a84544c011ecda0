/*
 * Starts a camera capture for the profile picture, but only when the fragment has an activity with
 * a package manager. The photo is written to the view model's URI, and the intent goes through the
 * fragment's picture launcher.
 */
package app.callbacks

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.priratra.ontap.profile.views.fragments.ProfileFragment
import java.io.IOException

class CaptureProfileImageAction(private val fragment: ProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val action = MediaStore.ACTION_IMAGE_CAPTURE
        val host = fragment
        if (host.getActivity() != null && host.getActivity()!!.packageManager != null) {
            val takePictureIntent = Intent(action)
            // The click is counted before the URI is read, so it stays tracked even if the capture
            // is then abandoned.
            host.viewModel.profileAnalytics.trackTakePhotoClicked()
            try {
                val uri = host.viewModel.photoUri
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: IOException) {
                host.showError(e)
                return
            } catch (e: Exception) {
                host.showError(e)
                return
            }
            host.takePictureLauncher.launch(takePictureIntent)
        }
    }
}
