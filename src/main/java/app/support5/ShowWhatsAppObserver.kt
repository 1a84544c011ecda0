package app.support5

import android.view.View
import androidx.lifecycle.Observer
import com.dranero.android.crs.features.section.ui.ContactUsActivity

/**
 * Shows the alternative channel (WhatsApp) row only while its flag is on; hidden, it takes no
 * space.
 */
class ShowWhatsAppObserver(private val activity: ContactUsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding.containerAlternativeChannelButton.visibility = if (value) View.VISIBLE else View.GONE
    }
}
