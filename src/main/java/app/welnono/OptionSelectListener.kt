/*
 * Receives the position, the chosen option and the dropdown view when an option is picked.
 */
package app.welnono

import com.dranero.android.crs.features.welnono.components.DropdownCustomView
import com.dranero.android.crs.model.welnono.Options

interface OptionSelectListener {
    fun onOptionSelected(
        position: Int,
        option: Options,
        dropdownView: DropdownCustomView
    )
}
