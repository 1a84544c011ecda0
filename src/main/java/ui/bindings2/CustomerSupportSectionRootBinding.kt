/*
 * Holds the outer support-section layout, a FrameLayout named frameRoot and a loading ProgressBar,
 * under a ConstraintLayout root that getRoot returns.
 */
package ui.bindings2

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of layout/fragment_customer_support_section_root.xml. */
class CustomerSupportSectionRootBinding(
    root: ConstraintLayout,
    @JvmField val frameRoot: FrameLayout,
    @JvmField val progressBarLoading: ProgressBar
) : ViewBinding {
    private val rootView = root

    override fun getRoot(): ConstraintLayout = rootView
}
