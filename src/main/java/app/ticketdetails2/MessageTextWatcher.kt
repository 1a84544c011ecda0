/*
 * Keeps the message counter and input state in step with the typed text after each change. The
 * counter colour is reset to black on every change, and the length picks one of three outcomes.
 */
package app.ticketdetails2

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.priratra.beesforce.R
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import extensions.show

class MessageTextWatcher(private val activity: TicketDetailsActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null editable counts as length 0, so the counter still shows a value.
        val len = editable?.length ?: 0
        activity.messageCountText.text = activity.getString(R.string.message_count, len)
        activity.messageCountText.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
        when {
            len == 0 -> activity.onMessageEmpty()
            // Lengths 1 to 500 enable input; for example, 500 characters enables it, while 501
            // falls through to the error branch.
            len < 501 -> activity.enableMessageInput()
            else -> {
                activity.textLimitErrorMessage.show()
                activity.imgLimitErrorMessage.show()
                activity.messageInput.background = ContextCompat.getDrawable(activity, R.drawable.bg_edit_text_error)
                activity.disableSendIcon()
                activity.updateAttachmentIcon()
                activity.messageCountText.setTextColor(ContextCompat.getColor(activity, R.color.error))
                activity.messageInput.setTextColor(ContextCompat.getColor(activity, R.color.error))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing to do
    }
}
