/*
 * Forwards each observed ContactFieldView and its fragment to
 * CustomerSupportSectionBEESFragment.bindContactField, exactly as SupportStateObserver does. Other
 * value types fail the cast.
 */
package app.support5

import androidx.lifecycle.Observer
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment
import contactus.ContactFieldView

internal class SupportStateObserverCopy<T>(
    private val fragment: CustomerSupportSectionBEESFragment,
) : Observer<T> {

    override fun onChanged(t: T) {
        val contactField = t as ContactFieldView
        CustomerSupportSectionBEESFragment.bindContactField(fragment, contactField)
    }
}
