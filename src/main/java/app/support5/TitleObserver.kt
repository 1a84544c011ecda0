package app.support5

import androidx.lifecycle.Observer
import com.dranero.android.crs.features.section.ui.ContactUsActivity

/**
 * Puts the support phone on the call-us button: its click dials the number kept in its tag, and
 * the number shows under its title. An empty number leaves nothing to dial.
 */
class TitleObserver(private val activity: ContactUsActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.callUsButton.tag = value.ifEmpty { null }
        activity.callUsButton.setSubTitle(value)
    }
}
