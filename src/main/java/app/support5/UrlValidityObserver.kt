package app.support5

import androidx.lifecycle.Observer
import com.dranero.android.crs.features.section.ui.ContactUsActivity

/**
 * Gives the alternative channel button the address its click opens, read from its tag; an invalid
 * address leaves it without one.
 */
class UrlValidityObserver(private val activity: ContactUsActivity) : Observer<Pair<Boolean, String?>> {
    override fun onChanged(value: Pair<Boolean, String?>) {
        activity.alternativeChannelButton.tag = if (value.first) value.second else null
    }
}
