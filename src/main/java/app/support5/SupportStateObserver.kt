/*
 * Casts each observed value to ContactFieldView and passes it, together with the fragment, to the
 * fragment's static bindContactField, which does the binding.
 */
package app.support5

import androidx.lifecycle.Observer
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment
import contactus.ContactFieldView

internal class SupportStateObserver<T>(
    private val fragment: CustomerSupportSectionBEESFragment,
) : Observer<T> {

    override fun onChanged(t: T) {
        val contactField = t as ContactFieldView
        CustomerSupportSectionBEESFragment.bindContactField(fragment, contactField)
    }
}
