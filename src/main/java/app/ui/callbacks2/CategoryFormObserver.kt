/*
 * Reacts to observed values for two screens, chosen by kind. For kind 0 it only scrolls the
 * category screen's nested scroll view back to the top. For any other kind it builds the category
 * dropdown of a new-ticket form from loaded categories and adds it to the dynamic form container.
 * When it can, it preselects a sole category and pushes that choice into the fragment's view
 * model. It then sets the loading indicator from the resource status.
 */
package app.ui.callbacks2

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.welnono.FieldViews
import androidx.lifecycle.Observer
import app.categoryflow.CategoryFlow
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment
import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.Options
import com.dranero.android.crs.model.welnono.toOptions
import config.ConfigCache
import customersupport.CustomerSupportFlags
import maintenance.Resource
import maintenance.ResourceStatus

/**
 * kind 0 expects GalvaNixCategoryFragment with a Boolean; any other kind expects
 * WelnoNoNewTicketFragment with a Resource. A mismatch throws ClassCastException.
 */
class CategoryFormObserver(private val fragment: Fragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = fragment as GalvaNixCategoryFragment
                val isOpen = t as Boolean
                // The scroll runs on every emission, whatever the Boolean is; binding must be
                // non-null here, so this only works while the fragment's view exists.
                fragment.binding!!.galvaNixNestedScroll.scrollTo(0, 0)
            }
            else -> {
                val fragment = fragment as WelnoNoNewTicketFragment
                val resource = t as Resource<CategoryFlow>
                // The form is touched only when the resource carries data; destructuring takes
                // CategoryFlow's first two components as the category and subcategory lists.
                resource.data?.let { (categories, subcategories) ->
                    val option = categories.map { it.toOptions() }
                    // The id "category" becomes the dropdown's view tag below, and the options
                    // array holds one entry per category.
                    val field = Field(
                        "category",
                        fragment.getString(R.string.category_dropdown_placeholder),
                        null,
                        fragment.getString(R.string.category_dropdown_title),
                        "",
                        "",
                        0,
                        option.toTypedArray(),
                        emptyList(),
                        null,
                        true
                    )
                    // The safe cast gives null when the key is missing or holds another type,
                    // which turns preselection off.
                    val customerSupportFlags = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
                    // Preselection needs the flags entry, its order selection switch and an
                    // order id.
                    val shouldPreselectOption =
                        customerSupportFlags != null && customerSupportFlags.orderSelectionEnabled && ConfigCache.orderConfiguration.orderId.isNotEmpty()
                    var categoryTitle: Options? = null
                    // Example: flags on and an order id set, but two categories, so nothing is
                    // preselected and the dropdown stays visible; with exactly one category it is
                    // preselected.
                    if (shouldPreselectOption && option.size == 1) {
                        categoryTitle = option.single()
                    }
                    // A null third argument builds the dropdown with no initial choice.
                    val categoryField = FieldViews.dropdown(fragment.requireActivity(), field, categoryTitle)
                    fragment.categoryField = categoryField
                    categoryField.setTag(field.id)

                    (fragment.findCachedView(R.id.container_dynamic_form) as LinearLayout)
                        .addView(fragment.categoryField)

                    // A preselected single category needs no dropdown
                    (fragment.categoryField as View).setVisibility(if (categoryTitle != null) View.GONE else View.VISIBLE)

                    // A preselected category is fed to the view model as if the user picked it: id
                    // (0L when the option has none), selected flag, then selectOption.
                    categoryTitle?.let { category ->
                        fragment.viewModel.selectedCategoryId.setValue(category.id ?: 0L)
                        fragment.viewModel.categorySelected.setValue(true)
                        fragment.viewModel.selectOption(category)
                        // The dynamic form is loaded right away only when the flow has no
                        // subcategories.
                        if (subcategories.isEmpty()) {
                            fragment.viewModel.loadDynamicForm()
                        }
                    }
                }
                // The spinner shows only while LOADING with no data yet; LOADING with data, or any
                // other status, hides it.
                fragment.findCachedView(R.id.loading_dynamic_form_new_ticket)!!
                    .setVisibility(
                        if (resource.status == ResourceStatus.LOADING && resource.data == null)
                            View.VISIBLE else View.GONE
                    )
            }
        }
    }
}
