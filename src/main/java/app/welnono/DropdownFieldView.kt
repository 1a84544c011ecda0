/*
 * Dropdown form field bound to a FragmentActivity. Each showDropdown call lets the parent build
 * its state first. It then fills the cached custom_dropdown view with the options, the component
 * id and the current selection. Picks go through the shared composite listener, which stores
 * selectedOption, resets the error state and invokes callback.
 */
package app.welnono

import androidx.fragment.app.FragmentActivity
import com.priratra.beesforce.R
import com.dranero.android.crs.features.welnono.components.DropdownCustomView
import com.dranero.android.crs.model.welnono.Options

internal class DropdownFieldView(activity: FragmentActivity) : CustomDropdownField(activity, null) {

    init {
        callback = NoOpOptionsCallback
    }

    override fun showDropdown(options: Array<Options>, loadingHint: String?) {
        super.showDropdown(options, loadingHint)
        val dropdown = getCachedView(R.id.custom_dropdown) as DropdownCustomView
        val listener = object : OptionSelectListener {
            override fun onOptionSelected(position: Int, option: Options, view: DropdownCustomView) {
                selectedOption = option
                resetErrorState()
                callback.invoke(option)
            }
        }
        val composite = compositeListener
        // Keyed by the dropdown view, so a repeat call replaces this view's listener instead of
        // adding another.
        composite.listeners[dropdown] = listener
        dropdown.itemCallback = composite
        dropdown.itemsList = options
        dropdown.componentId = getComponentIdOrEmpty()
        dropdown.selectedItem = selectedOption ?: Options(-1L, loadingHint.toString(), true)
    }
}
