package views

import android.view.View
import android.widget.TextView
import extensions.fontFamilyId
import extensions.gone
import extensions.hide
import extensions.show
import com.dranero.android.crs.model.welnono.TicketSubmitFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Shows the view, then raises its alpha from 0 to 1 over [duration] milliseconds. */
fun View.fadeIn(duration: Long) {
    animate().cancel()
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration).setListener(null)
}

/** Lowers the view's alpha to 0 over [duration] milliseconds, then takes it out of the layout. */
fun View.fadeOut(duration: Long) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction {
        hide()
        alpha = 1f
    }
}

/**
 * The view helpers in the form that screens and observers call them, from Java and Kotlin alike.
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    /** Shows the view by fading it in over [duration] milliseconds. */
    @JvmStatic
    fun show(view: View, duration: Long) = view.fadeIn(duration)

    /** Hides the view by fading it out over [duration] milliseconds. */
    @JvmStatic
    fun hide(view: View, duration: Long) = view.fadeOut(duration)

    @JvmStatic
    fun visible(view: View) = view.show()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun makeVisible(view: View) = view.show()

    @JvmStatic
    fun makeGone(view: View) = view.gone()

    @JvmStatic
    fun fadeIn(view: View, duration: Long) = view.fadeIn(duration)

    @JvmStatic
    fun fadeOut(view: View, duration: Long) = view.fadeOut(duration)

    @JvmStatic
    fun setFont(view: TextView, fontRes: Int) = view.fontFamilyId(fontRes)

    /** Lays the view out and draws it again, as the visit toolbar does to its sync view after a filter change. */
    @JvmStatic
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }

    /** Wraps the file's bytes as the multipart "files" part that SupportApi.uploadTicketAttachments sends. */
    @JvmStatic
    fun prepareFilePart(file: TicketSubmitFile): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            "files", file.fileName, file.byteArray.toRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
}
