/*
 * Copies a HeaderView's title into labelText, and its work time and visibility into titleText, on
 * the fragment's classic binding. A value of any other type fails the cast.
 */
package app.support5

import androidx.lifecycle.Observer
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment
import contactus.HeaderView

internal class ContactInfoObserver<T>(
    private val fragment: CustomerSupportSectionBEESFragment,
) : Observer<T> {

    override fun onChanged(t: T) {
        val headerView = t as HeaderView
        with(fragment.customerSupportSectionBinding) {
            labelText.text = headerView.title
            titleText.run {
                this.text = headerView.workTime
                this.visibility = headerView.workTimeVisibility
            }
        }
    }
}
