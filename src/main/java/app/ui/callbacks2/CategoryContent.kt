/*
 * Builds the category screen's Compose search bar and wires its callbacks back into the category
 * fragment. On the first query, a search adds a GalvaNixItemListFragment under a fixed tag and
 * submits the query once that transaction commits; if the fragment already exists, it submits
 * directly. It then switches the fragment's views from the placeholder to the results container.
 * Back resets the views, clears the results, submits SearchState.Initial and refreshes the
 * categories, while clear and focus both return to the initial search state. All state lives in
 * the fragment and its search view model.
 */
package app.ui.callbacks2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.compose.rememberLiveData
import app.helpers.LayoutUtils
import app.galvanix.state.SearchState
import app.theme.AppTheme
import combo.SearchComponent
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment
import kotlinx.coroutines.launch

class CategoryContent(private val categoryFragment: GalvaNixCategoryFragment) {
    @Composable
    fun Content() {
            val searchViewModel = categoryFragment.searchViewModel
            val searchTriggerState = searchViewModel.refreshEvent.rememberLiveData()

            AppTheme {
                        // selected follows refreshEvent, with a null value treated as false.
                        SearchComponent(
                            selected = searchTriggerState.value ?: false,
                            onSearch = { query: String ->
                                with(categoryFragment) {
                                    // This throws if the fragment's binding is null, so the
                                    // callback assumes the view still exists.
                                    val binding = binding!!
                                    // The tag is the item list fragment's class name; if a
                                    // fragment with that tag is found, the list is already shown
                                    // and only the query needs submitting.
                                    if (parentFragmentManager.findFragmentByTag("com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment") == null) {
                                        val safeBeesAccountId = beesAccountId
                                        val safeAccountId = accountId
                                        // Adding also needs both ids. If either is null, nothing
                                        // is added and the query is not submitted, but the view
                                        // changes below still run.
                                        if (parentFragmentManager.findFragmentByTag("com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment") == null &&
                                            safeBeesAccountId != null && safeAccountId != null
                                        ) {
                                            val newFragment = GalvaNixItemListFragment()
                                            val args = Bundle()
                                            args.putString("KEY_ACCOUNT_ID", safeAccountId)
                                            args.putString(
                                                "KEY_BEES_ACCOUNT_ID",
                                                safeBeesAccountId
                                            )
                                            // The list is opened for search with an explicit null
                                            // category.
                                            args.putParcelable("KEY_CATEGORY", null)

                                            newFragment.arguments = args
                                            itemListFragment = newFragment

                                            val transaction =
                                                parentFragmentManager.beginTransaction()
                                            transaction.add(
                                                binding.galvaNixContainerView.id,
                                                newFragment,
                                                "com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment"
                                            )
                                            // Submitting waits until the transaction has been
                                            // applied, so the new list fragment is in place when
                                            // the query is posted.
                                            transaction.runOnCommit {
                                                searchViewModel.submitQuery(SearchState.Search(query))
                                            }
                                            // commit is asynchronous, which is why the query waits
                                            // in runOnCommit instead of being sent right after
                                            // this line.
                                            transaction.commit()
                                        }
                                    } else
                                        searchViewModel.submitQuery(SearchState.Search(query))

                                    binding.placeholderInitialSearch.visibility = View.GONE
                                    binding.textViewSubCategoryTitle.visibility = View.GONE
                                    binding.buttonBackListLevel.visibility = View.GONE
                                    // Search results show in the container, while the placeholder,
                                    // the titles, the back button and the result text are hidden.
                                    binding.galvaNixContainerView.visibility = View.VISIBLE
                                    binding.searchResultText.visibility = View.GONE

                                    val searchQuery = searchViewModel.searchText.value
                                    val showSubCategoryFilter = (!searchQuery.isNullOrEmpty() ||
                                            binding.checkboxSubCategory.text == getString(R.string.order_taking_search_sub_category)) &&
                                            binding.checkboxSubCategory.visibility == View.VISIBLE

                                    // The container sits lower when the subcategory checkbox is
                                    // visible, using spacing_120 instead of spacing_72;
                                    // getDimension returns pixels.
                                    val topSpacing =
                                        if (binding.checkboxSubCategory.visibility == View.VISIBLE) R.dimen.spacing_120 else R.dimen.spacing_72
                                    val topMargin = requireContext().resources.getDimension(topSpacing)
                                    LayoutUtils.setTopMargin(
                                        binding.galvaNixContainerView,
                                        topMargin
                                    )
                                }
                            },
                            onClear = {
                                // Same action as onFocus below.
                                categoryFragment.showInitialSearchState()
                            },
                            onBack = {
                                with(categoryFragment) {
                                    val binding = binding!!
                                    binding.placeholderInitialSearch.visibility = View.GONE
                                    binding.dividerViewOrderCategory.visibility = View.GONE
                                    binding.galvaNixContainerView.visibility = View.VISIBLE
                                    binding.textViewSubCategoryTitle.visibility = View.GONE
                                    // The subcategory title group and the back-level button are
                                    // shown only at sub-category level.
                                    binding.groupTitleSubCategory.visibility =
                                        if (isSubCategoryLevel()) View.VISIBLE else View.GONE
                                    binding.buttonBackListLevel.visibility =
                                        if (isSubCategoryLevel()) View.VISIBLE else View.GONE
                                    clearSearchResults()
                                    // The subcategory filter checkbox is unchecked along with the
                                    // cleared results.
                                    binding.checkboxSubCategory.isChecked = false
                                    searchViewModel.isSearchActive.value = false
                                    // Initial replaces the last query, so observers stop showing
                                    // results.
                                    searchViewModel.submitQuery(SearchState.Initial)
                                    // refreshCategories runs in the fragment's lifecycleScope;
                                    // restoreCategoryView below is called right away, without
                                    // waiting for it to finish.
                                    lifecycleScope.launch {
                                        refreshCategories()
                                    }
                                    restoreCategoryView()
                                }
                            },
                            onFocus = {
                                categoryFragment.showInitialSearchState()
                            },
                        )
            }
    }
}
