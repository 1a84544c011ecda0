/*
 * Holds a support section's views as the constructor receives them: a loading ProgressBar, the row
 * containers for requests, phone and WhatsApp, and their texts. The later fields give some of
 * those same view objects a second name. Setting a value through one name therefore shows through
 * the other.
 */
package ui.bindings2

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of layout/fragment_customer_support_section.xml. */
class CustomerSupportSectionBinding(
    root: FrameLayout,
    @JvmField val loadingViewMyRequests: ProgressBar,
    @JvmField val sectionContainerMyRequests: LinearLayout,
    @JvmField val sectionContainerSupportPhone: LinearLayout,
    @JvmField val sectionContainerWhatsApp: LinearLayout,
    @JvmField val newMessages: LinearLayout,
    @JvmField val helpCenter: TextView,
    @JvmField val myRequests: TextView,
    @JvmField val newRequest: TextView,
    @JvmField val supportPhoneText: TextView,
    @JvmField val whatsAppText: TextView,
    @JvmField val workDays: TextView
) : ViewBinding {
    /**
     * Kept private, so the root is reachable only through getRoot.
     */
    private val rootView = root

    // The WhatsApp row under the names the section's observers read (the link keeps its own paint).
    @JvmField val whatsAppContainer: LinearLayout = sectionContainerWhatsApp
    @JvmField val linkView: TextView = whatsAppText
    /**
     * This is the same TextView as linkView and whatsAppText, so text or styling set through any
     * of these names applies to all of them.
     */
    @JvmField val headerView: TextView = whatsAppText

    override fun getRoot(): FrameLayout = rootView
}
