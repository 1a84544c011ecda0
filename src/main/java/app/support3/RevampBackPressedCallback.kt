package app.support3

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.tickets.views.RequestRevampActivity

/**
 * Finishes the request revamp activity when back is pressed.
 */
class RevampBackPressedCallback(private val activity: RequestRevampActivity) : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so back always finishes this activity.
     */
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
