/*
 * Shows the fragment's grey box when the observed value is true and sets it to GONE when false.
 * Non-Boolean values fail the cast.
 */
package app.support5

import android.view.View
import androidx.lifecycle.Observer
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment

internal class GreyBoxVisibilityObserver<T>(
    private val fragment: CustomerSupportSectionBEESFragment,
) : Observer<T> {

    override fun onChanged(t: T) {
        val visible = t as Boolean
        val sectionGreyBox = fragment.customerSupportSectionBinding.sectionGreyBox
        sectionGreyBox.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
