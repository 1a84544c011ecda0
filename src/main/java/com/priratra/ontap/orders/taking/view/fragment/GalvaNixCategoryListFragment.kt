/*
 * Lists product categories in a RecyclerView for the account passed in the fragment arguments.
 * onCreateView binds the layout by hand, and onViewCreated then loads categories, wires the
 * adapter and attaches observers to the category and search view models. The recent-category stack
 * is a LiveData of ArrayDeque held in the activity-shared search view model: pushCategory pushes
 * onto it, and categories are loaded only while it is empty. _binding is set in onCreateView and
 * cleared in onDestroyView, so showShimmer, showContent and onViewCreated may only run between
 * those two calls.
 */
package com.priratra.ontap.orders.taking.view.fragment

import orders.taking.adapter.CategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.callbacks2.CategoryErrorFeedSheetOrReviewObserver as CategoryErrorObserver
import app.ui.callbacks2.CategoryStackObserver
import app.ui.callbacks2.FragmentStateObserver as CategoryStateObserver
import app.ui.callbacks2.CategoryVisibilityObserver
import app.ui.callbacks2.ShowAllCategoryHandler
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import databinding.OrderTakingCategoryListFragmentBinding
import app.cart.model.ProductCategoryModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar2.BfSnackbar as AppSnackbar
import orders.taking.viewmodel.GalvaNixCategoryListViewModel
import orders.taking.viewmodel.GalvaNixSearchViewModel
import views.ViewUtils
import java.util.ArrayDeque

@Instrumented
class GalvaNixCategoryListFragment :
    Fragment(),
    TraceFieldInterface {
    override fun _nr_setTrace(trace: Trace?) {
        // Traces are not kept; onCreateView starts without a parent trace
    }

    companion object {
        const val ROOT_TAG_UNUSED = 0
        const val classInitMarker = 0
    }

    @JvmField var snackbar: AppSnackbar? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads below throw outside that
     * window.
     */
    @JvmField var _binding: OrderTakingCategoryListFragmentBinding? = null

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var categoryListAdapter: CategoryAdapter

    val categoryViewModel: GalvaNixCategoryListViewModel by viewModel()

    private val searchViewModel: GalvaNixSearchViewModel by sharedViewModel()

    /**
     * Each is read from the arguments on first access and cached; null if the arguments or the key
     * are missing.
     */
    val accountId by lazy { arguments?.getString("ACCOUNT_ID_EXTRA") }
    val beesAccountId by lazy { arguments?.getString("BEES_ACCOUNT_ID_EXTRA") }

    /**
     * Despite its name, returns the activity-shared search view model, which holds the
     * recent-category stack and the search flags.
     */
    fun getCartViewModel(): GalvaNixSearchViewModel = searchViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        TraceMachine.enterMethod(null, "GalvaNixCategoryListFragment#onCreateView", null)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_order_taking_category_list, container, false)
        // Bind the required child views; a missing one fails with its resource name
        var missingId = R.id.ot_category_shimmer
        val shimmer: ShimmerFrameLayout? = ViewBindings.findChildViewById(view, R.id.ot_category_shimmer)
        if (shimmer != null) {
            missingId = R.id.recycler_view_order_category
            val recyclerView: RecyclerView? =
                ViewBindings.findChildViewById(view, R.id.recycler_view_order_category)
            if (recyclerView != null) {
                missingId = R.id.state_category_list
                val stateLayout: StateLayout? = ViewBindings.findChildViewById(view, R.id.state_category_list)
                if (stateLayout != null) {
                    // The layout root is expected to be a ConstraintLayout; any other type fails
                    // this cast.
                    val root = view as ConstraintLayout
                    _binding = OrderTakingCategoryListFragmentBinding(root, shimmer, recyclerView, stateLayout)
                    TraceMachine.exitMethod()
                    return root
                }
            }
        }
        // Reached only when a child lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep references to a destroyed view.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Load category item list
        val account = accountId

        // With no account id nothing is loaded, but the adapter and observers are still set up.
        if (account != null) {
            // Load the categories only when the category stack is empty
            val categoryStack = getCartViewModel().recentCategories.value
            // ArrayDeque holds no null elements, so a null first element means the stack is empty.
            // For example, when the stack already holds one category from earlier navigation, the
            // load is skipped.
            if (categoryStack == null || categoryStack.firstOrNull() == null) {
                // A missing beesAccountId is passed as an empty string.
                categoryViewModel.loadCategories(account, beesAccountId ?: "")
            }
        }

        categoryListAdapter = CategoryAdapter()
        // Safe to unwrap here because onCreateView either set the binding or threw.
        val binding = _binding!!
        binding.recyclerViewOrderCategory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoryListAdapter
        }

        categoryListAdapter.onCategoryClick = ShowAllCategoryHandler(this)

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed.
        categoryViewModel.categoriesState.observe(
            viewLifecycleOwner,
            CategoryStateObserver(this, 0),
        )

        categoryViewModel.errorState.observe(
            viewLifecycleOwner,
            CategoryErrorObserver(this, 0),
        )

        getCartViewModel().isSearchActive.observe(
            viewLifecycleOwner,
            CategoryVisibilityObserver(this),
        )

        getCartViewModel().recentCategories.observe(
            viewLifecycleOwner,
            CategoryStackObserver(this),
        )
    }

    fun pushCategory(category: ProductCategoryModel) {
        val stackLiveData = getCartViewModel().recentCategories
        // A null value starts a new deque; push adds to the front, so the most recently pushed
        // category is first.
        val newStack = stackLiveData.value ?: ArrayDeque()
        newStack.push(category)
        // The same deque instance is set back so that LiveData notifies observers after the
        // change; setValue must be called on the main thread.
        stackLiveData.setValue(newStack)
    }

    fun showShimmer() {
        val binding = _binding!!
        // ViewUtils.show is called with 400L, then the shimmer animation starts and the view is
        // made visible.
        ViewUtils.show(binding.otCategoryShimmer, 400L)
        binding.otCategoryShimmer.startShimmer()

        ViewUtils.visible(binding.otCategoryShimmer)
    }

    fun showContent() {
        // Search is enabled before the list is shown.
        getCartViewModel().setSearchEnabled(true)
        val binding = _binding!!
        // Shows the list, hides the state layout and dismisses any snackbar that is showing.
        binding.recyclerViewOrderCategory.setVisibility(View.VISIBLE)
        binding.stateCategoryList.setVisibility(View.GONE)
        snackbar?.dismiss()
    }
}
