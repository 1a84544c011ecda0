/*
 * Shows a tappable field that opens a popup list of options under itself and reports the chosen
 * option to itemCallback. Clicking the container or the label calls showDropdown, which builds a
 * fresh adapter from itemsList and the current choice, flips the icon and switches to the focused
 * background. Picking an option goes back through onOptionSelected; closing the popup by any route
 * restores the icon and background. componentId, itemCallback and itemsList are lateinit, so they
 * must be set before the first selection or opening.
 */
package com.dranero.android.crs.features.welnono.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.lists.OptionsAdapter
import app.welnono.OptionSelectListener

import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.Options

class DropdownCustomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    OptionsAdapter.OptionSelectionListener {
    lateinit var componentId: String
    lateinit var itemCallback: OptionSelectListener
    lateinit var itemsList: Array<Options>
    /**
     * Child views memoised by resource id; null lookups are not stored, and entries are never
     * evicted.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private lateinit var currentSelectedItem: Options

    /** The option shown as chosen; setting it shows its label without calling back. */
    @set:JvmName("assignSelectedItem")
    var selectedItem: Options
        get() = currentSelectedItem
        set(option) {
            // Writes the field directly, so the same-id early return in onOptionSelected does not
            // apply and the popup stays as it is.
            currentSelectedItem = option
            (findCachedView(R.id.dropdown_request_selected) as TextView).text = option.label
        }
    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.DropdownCustomView).also { it.recycle() }

    /**
     * Init blocks and property initialisers run in declaration order, so this runs before
     * dropdownPopup exists; the click lambdas only reach it later, when tapped.
     */
    init {

        // Inflation of the layout to be set on the DropdownCustomView.

        addView(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.custom_dropdown, this, false)
        )

        // Dropdown Click Listeners

        (findCachedView(R.id.dropdown_container) as ConstraintLayout).setOnClickListener { showDropdown() }

        (findCachedView(R.id.dropdown_request_selected) as TextView).setOnClickListener { showDropdown() }
    }

    // Initialization of the dropdown popup holder

    private val dropdownPopup = ListPopupWindow(context)

    // Reset the icon and the background when the dropdown is dismissed.

    init {

        // Fires on any dismissal, whether from a pick or a tap outside, so the reset lives here
        // rather than only in onOptionSelected.
        dropdownPopup.setOnDismissListener {
            (findCachedView(R.id.dropdown_image_view_icon) as ImageView).rotation =
                0f

            val customDropDownLayout = findCachedView(R.id.custom_dropdown)
            val dropdownContainer = (customDropDownLayout as DropdownCustomView)
                .findCachedView(R.id.dropdown_container) as ConstraintLayout

            dropdownContainer.setBackgroundResource(R.drawable.bg_text_area)
        }
    }

    override fun onOptionSelected(option: Options) {

        if (dropdownPopup.isShowing) {
            if (componentId == "category") {
            } else if (componentId == "subcategory") {
            }
        }

        (findCachedView(R.id.dropdown_image_view_icon) as ImageView).rotation = 0f

        // Picking the already chosen id only closes the popup, with no label change and no
        // callback. Example: current id 5, tapping 5 returns here; tapping 7 stores 7 and goes on.
        if (!::currentSelectedItem.isInitialized || !(option.id == currentSelectedItem.id)) {
            currentSelectedItem = option
        } else {
            dropdownPopup.dismiss()
            return
        }

        (findCachedView(R.id.dropdown_request_selected) as TextView).text = option.label
        dropdownPopup.dismiss()

        // The callback gets the item's position in itemsList, matched by id; if no item has that
        // id, the label is already updated but no callback is made.
        val selectedItem = itemsList.firstOrNull { it.id == option.id } ?: return

        itemCallback.onOptionSelected(
            itemsList.indexOf(selectedItem),
            selectedItem,
            this
        )
    }

    override fun onSelectionCleared() {
    }

    fun findCachedView(i: Int): View? {
        val cachedView = viewCache[i]
        return cachedView ?: findViewById<View?>(i)?.also { view ->
            viewCache[i] = view
        }
    }

    /**
     * Reads currentSelectedItem for the adapter, so calling this before any selection throws
     * UninitializedPropertyAccessException.
     */
    fun showDropdown() {
        (findCachedView(R.id.dropdown_image_view_icon) as ImageView).rotation = 180f

        val dropdownBackground = findCachedView(R.id.dropdown_container) as ConstraintLayout

        // Popup matches the container's measured width, so it is zero before the first layout
        // pass.
        dropdownPopup.width = dropdownBackground.width
        dropdownPopup.anchorView = dropdownBackground

        val shape = GradientDrawable()
        with(shape) {
            this.shape = GradientDrawable.RECTANGLE
            this.cornerRadius = 4f
            this.setColor(android.graphics.Color.WHITE)
        }

        dropdownPopup.setBackgroundDrawable(shape)

        dropdownPopup.listView?.elevation = 4.0f

        val optionsAdapterSelector = OptionsAdapter(
            context,
            itemsList,
            this,
            currentSelectedItem
        )

        with(dropdownPopup) {
            setAdapter(optionsAdapterSelector)
            show()
        }

        val customDropDownLayout = findCachedView(R.id.custom_dropdown)
        val dropdownContainer = (customDropDownLayout as DropdownCustomView)
            .findCachedView(R.id.dropdown_container) as ConstraintLayout

        // Focused look stays until the dismiss listener swaps it back.
        dropdownContainer
            .setBackgroundResource(R.drawable.bg_text_area_focused)
    }

    /**
     * Only "category" and "subcategory" may be left without a selection; any other componentId
     * throws when nothing is chosen.
     */
    fun validateSelection() {
        if (componentId != "category" && componentId != "subcategory" && (!::currentSelectedItem.isInitialized)) {
            throw UninitializedPropertyAccessException("lateinit property currentSelectedItem has not been initialized")
        }
    }

    /**
     * Throws explicitly instead of returning a nullable, so callers must select first or catch.
     */
    fun getCurrentItem() = if (::currentSelectedItem.isInitialized.not())
        throw UninitializedPropertyAccessException("lateinit property currentSelectedItem has not been initialized")
    else currentSelectedItem

    /**
     * Runs whenever any child is removed from this layout.
     */
    override fun onViewRemoved(child: View?) {
        (findCachedView(R.id.dropdown_image_view_icon) as ImageView).rotation = 0f
        super.onViewRemoved(child)
    }

    /**
     * Goes through onOptionSelected, so unlike the selectedItem setter it fires itemCallback when
     * the id changes and is found in itemsList. The setter's JvmName avoids a JVM signature clash
     * with this method.
     */
    fun setSelectedItem(item: Options) {
        this.onOptionSelected(item)
    }

    companion object {
        const val defaultIndex = 0
    }
}
