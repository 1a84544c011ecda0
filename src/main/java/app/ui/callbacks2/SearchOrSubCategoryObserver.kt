/*
 * Observes values for two screens, chosen by kind. Kind 0 shows or hides a search-result summary
 * from a count and query pair, and mirrors that state into searchViewModel.isSearchActive. Any
 * other kind builds the subcategory dropdown from loaded subcategories, or rebinds it if it
 * already exists. It attaches the dropdown to the dynamic form container once, after an order
 * preview card when the view model has one. It then refreshes the form fields, sets the loading
 * indicator from the status and hides the continue button.
 */
package app.ui.callbacks2

import android.text.Html
import android.widget.Button
import android.widget.LinearLayout
import android.view.View
import androidx.fragment.app.Fragment
import app.welnono.FieldViews
import androidx.lifecycle.Observer
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment
import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.SubCategoryList
import com.dranero.android.crs.model.welnono.toOptions
import maintenance.Resource
import maintenance.ResourceStatus

/**
 * kind 0 expects a Pair of count and query on GalvaNixCategoryFragment; any other kind expects
 * a Resource on WelnoNoNewTicketFragment.
 */
class SearchOrSubCategoryObserver(private val fragment: Fragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = fragment as GalvaNixCategoryFragment
                // This is an unchecked cast; a null count takes the same path as zero.
                val (count, query) = t as Pair<Int?, Any?>
                count?.let {
                    // Example: count 3 and query "milk" pick the plural text for 3, format it with
                    // 3 and "milk", and render it as compact HTML.
                    if (it != 0) {
                        fragment.binding!!.searchResultText.setVisibility(View.VISIBLE)
                        fragment.binding!!.searchResultText.setText(
                            Html.fromHtml(
                                fragment.resources.getQuantityString(
                                    R.plurals.order_taking_search_result_text,
                                    it,
                                    count,
                                    query
                                ),
                                Html.FROM_HTML_MODE_COMPACT
                            )
                        )
                        fragment.searchViewModel.isSearchActive.setValue(true)
                    } else {
                        // Zero results hide the summary and mark search inactive, just as a null
                        // count does below.
                        fragment.binding!!.searchResultText.setVisibility(View.GONE)
                        fragment.searchViewModel.isSearchActive.setValue(false)
                    }
                } ?: run {
                    fragment.binding!!.searchResultText.setVisibility(View.GONE)
                    fragment.searchViewModel.isSearchActive.setValue(false)
                }
            }
            else -> {
                val fragment = fragment as WelnoNoNewTicketFragment
                val resource = t as Resource<SubCategoryList>
                // Without data, only the spinner and the continue button are updated.
                resource.data?.let { subCategories ->
                    val option = subCategories.map { it.toOptions() }
                    val field = Field(
                        "subcategory",
                        fragment.getString(R.string.subcategory_dropdown_placeholder),
                        null,
                        fragment.getString(R.string.subcategory_dropdown_title),
                        "",
                        "",
                        0,
                        option.toTypedArray(),
                        emptyList(),
                        null,
                        true
                    )
                    // An existing dropdown gets the new options and placeholder, so repeated
                    // emissions replace its options instead of adding a view; a new dropdown is
                    // built only the first time, with no initial choice.
                    fragment.subcategoryField?.let {
                        it.bindOptions(
                            field,
                            field.placeholder,
                            option.toTypedArray()
                        )
                    }
                        ?: run {
                            fragment.subcategoryField = FieldViews.dropdown(fragment.requireActivity(), field, null)
                        }

                    fragment.subcategoryField?.let {
                        val layout = fragment.findCachedView(R.id.container_dynamic_form) as LinearLayout

                        // The field is attached to the form only once
                        if (layout.indexOfChild(it) == -1) {
                            // The preview card is added just before the dropdown, and only on that
                            // first attach, so it also appears once.
                            fragment.viewModel.orderPreviewCard?.let { card ->
                                layout.addView(fragment.createOrderPreviewCard(card))
                            }
                            layout.addView(fragment.subcategoryField)
                        }

                        // The tag "subcategory" is set again on every data emission.
                        fragment.subcategoryField?.setTag(field.id)
                    }

                    // The form fields are refreshed after the dropdown is in place, on every
                    // emission that carries data.
                    fragment.updateFormFields()
                }

                // Same spinner rule as for categories: it is visible only while LOADING with no
                // data.
                fragment.findCachedView(R.id.loading_dynamic_form_new_ticket)!!
                    .setVisibility(
                        if (resource.status == ResourceStatus.LOADING && resource.data == null)
                            View.VISIBLE else View.GONE
                    )

                (fragment.findCachedView(R.id.btContinue) as Button)
                    .setVisibility(View.GONE)
            }
        }
    }
}
