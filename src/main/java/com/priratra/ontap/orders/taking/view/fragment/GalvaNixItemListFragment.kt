/*
 * Shows one category of catalogue items for a visit, as either a combo list or a product list with
 * pagination progress, an empty-state panel and a shimmer placeholder. The category and two
 * account ids come from the fragment arguments, and the category id decides which view-model load
 * runs and which adapter the RecyclerView gets. Results reach the fragment through LiveData
 * observers registered in onViewCreated. Those observers call back into public methods such as
 * handlePaginatedResult, showLoading and showStateLayout. Every UI method reads binding with !!,
 * so it must only run between onCreateView and onDestroyView.
 */
package com.priratra.ontap.orders.taking.view.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.uitoolkit.button.BFButton
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import com.facebook.shimmer.ShimmerFrameLayout
import orders.taking.adapter.ComboListAdapter
import orders.taking.adapter.ItemListAdapter
import app.ui.callbacks2.ItemListLoadClick
import app.ui.callbacks2.ItemStateObserver
import app.ui.callbacks2.OrderItemErrorObserver
import app.ui.callbacks2.OrderItemListObserver
import app.ui.callbacks2.ProgressObserver
import app.ui.callbacks2.SelectionObserver
import app.ui.callbacks2.StateObserver
import databinding.OrderTakingItemListBinding
import emptystate.EmptyState
import events.CartEventObserver
import views.fadeIn
import views.fadeOut
import extensions.hide
import extensions.show
import app.animation.ViewAnimations.setDebouncedClickListener
import events.SingleLiveEvent
import app.cart.model.CartContentModel
import app.cart.model.PaginationResult
import app.cart.model.ProductCategoryModel
import observers.CartItemsObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar2.BfSnackbar
import app.galvanix.state.LoadState
import app.galvanix.state.SearchState
import util.PaginationPostRunnable
import orders.taking.viewmodel.ListObserver
import orders.taking.viewmodel.GalvaNixCartCatalogViewModel
import orders.taking.viewmodel.GalvaNixItemListViewModel
import orders.taking.viewmodel.GalvaNixSearchViewModel

/**
 * Several collaborators get a reference to this fragment and call its public members, so those
 * members cannot be made private without changing them: the adapters' callbacks, the LiveData
 * observers, the click handler and the posted runnable.
 */
class GalvaNixItemListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; any binding!! access outside that window
     * throws.
     */
    @JvmField var binding: OrderTakingItemListBinding? = null
    /**
     * Zero-based page index; resetListSearch sets it back to ZERO before every category load, and
     * handlePaginatedResult uses it to detect the last page.
     */
    @JvmField var currentPage = 0
    var isLoading = false

    /**
     * Holds the most recently created max-quantity snackbar; each new one replaces the reference.
     */
    @JvmField var snackbar: BfSnackbar? = null

    /** The show-more button: on only while a loaded page with items is shown. */
    fun getController(): View = binding!!.otShowMoreButton

    /**
     * Fragment-scoped, so its itemsState and combosState survive view recreation; onDestroyView
     * clears them.
     */
    val galvaNixViewModel by viewModel<GalvaNixItemListViewModel>()
    /**
     * Activity-scoped and shared with other screens, which is why this fragment toggles
     * isSearchActive on view create and destroy.
     */
    val catalogViewModel by activityViewModel<GalvaNixSearchViewModel>()
    private val productViewModel by activityViewModel<GalvaNixCartCatalogViewModel>()

    /**
     * Falls back to an empty string when the argument is absent; beesAccountId below does the
     * same.
     */
    val accountId: String
        get() = arguments?.getString(KEY_ACCOUNT_ID).orEmpty()

    val beesAccountId: String
        get() = arguments?.getString(KEY_BEES_ACCOUNT_ID).orEmpty()

    /**
     * Returns null when the argument is missing or is not a ProductCategoryModel, because of the
     * safe cast.
     */
    @get:JvmName("getCategory") val getCategory: ProductCategoryModel?
        get() = arguments?.getParcelable<Parcelable>(KEY_CATEGORY) as? ProductCategoryModel

    /**
     * Created lazily on first use and kept for the fragment's lifetime, so a recreated view reuses
     * the same adapter instance.
     */
    val productsAdapter: ItemListAdapter by lazy {
        ItemListAdapter(
            ItemListMaxQuantityCallback(this),
            ItemCounterHandler(this),
        )
    }

    val combosAdapter by lazy {
        ComboListAdapter(
            ItemListMaxQuantityHandler(this),
            ComboCounterHandler(this),
        )
    }

    /**
     * Builds the binding by hand: each required child is looked up in order, and the binding is
     * only assigned once all five are found. The inflated root must be a ConstraintLayout for the
     * cast below to succeed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_taking_item_list, container, false)

        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.ot_list_shimmer
        val otListShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.ot_list_shimmer)
        if (otListShimmer != null) {
            missingId = R.id.ot_pagination_progress_text
            val otPaginationProgressText =
                ViewBindings.findChildViewById<TextView>(view, R.id.ot_pagination_progress_text)
            if (otPaginationProgressText != null) {
                missingId = R.id.ot_products_state_layout_fragment
                val otProductsStateLayoutFragment =
                    ViewBindings.findChildViewById<StateLayout>(view, R.id.ot_products_state_layout_fragment)
                if (otProductsStateLayoutFragment != null) {
                    missingId = R.id.ot_show_more_button
                    val otShowMoreButton = ViewBindings.findChildViewById<BFButton>(view, R.id.ot_show_more_button)
                    if (otShowMoreButton != null) {
                        missingId = R.id.recycler_view_order_item
                        val recyclerViewOrderItem =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_order_item)
                        if (recyclerViewOrderItem != null) {
                            val root = view as ConstraintLayout
                            binding =
                                OrderTakingItemListBinding(
                                    root,
                                    otListShimmer,
                                    otPaginationProgressText,
                                    otProductsStateLayoutFragment,
                                    otShowMoreButton,
                                    recyclerViewOrderItem,
                                )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first child that was
        // not found, e.g. ot_show_more_button if the first three lookups succeeded.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Runs while the view is being torn down; the observers registered on viewLifecycleOwner stop
     * receiving updates from this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Reset here because the flag lives in an activity-scoped model that outlives this view.
        catalogViewModel.isSearchActive.value = false

        binding = null
        // Clearing the stored states keeps a later view from being handed the previous view's
        // items, since LiveData gives its current value to each newly registered observer.
        galvaNixViewModel.apply {
            itemsState.value = null
            combosState.value = null
        }
    }

    /**
     * Starts the load before the observers are registered. Values set in the meantime are still
     * delivered, because a newly registered observer receives the latest value.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        catalogViewModel.isSearchActive.value = true

        // With no category only the product adapter is attached and nothing is requested.
        when (getCategory) {
            null -> setupProductsList()
            else -> loadProducts()
        }

        binding!!.apply {
            otShowMoreButton.setDebouncedClickListener(ItemListLoadClick(this@GalvaNixItemListFragment))
        }

        productViewModel.apply {
            val cartEvents = SingleLiveEvent<List<CartContentModel>>()
            // The mediator event re-emits cartItems through ListObserver, so cart changes arrive
            // both here and through the direct cartItems observer in observeCartItems.
            cartEvents.addSource(cartItems, ListObserver(this, cartEvents))
            cartEvents.observe(viewLifecycleOwner, CartEventObserver(1, this@GalvaNixItemListFragment))
        }

        catalogViewModel.apply {
            queryEvents.observe(viewLifecycleOwner, ItemStateObserver(0, this@GalvaNixItemListFragment))
            isFilterOpen.observe(viewLifecycleOwner, SelectionObserver(0, this@GalvaNixItemListFragment))
        }

        galvaNixViewModel.apply {
            resultCountState.observe(viewLifecycleOwner, ProgressObserver(0, this@GalvaNixItemListFragment))
            itemsState.observe(viewLifecycleOwner, StateObserver(0, this@GalvaNixItemListFragment))
            combosState.observe(viewLifecycleOwner, OrderItemListObserver(0, this@GalvaNixItemListFragment))
            errorLiveData.observe(viewLifecycleOwner, OrderItemErrorObserver(0, this@GalvaNixItemListFragment))
        }

        observeCartItems()
    }

    private fun observeCartItems() {
        productViewModel.cartItems.observe(
            viewLifecycleOwner,
            CartItemsObserver(1, this)
        )
    }

    /**
     * Swaps the list and the show-more button for the state panel; handlePaginatedResult hides the
     * panel again when a page with items arrives.
     */
    fun showStateLayout(state: EmptyState) {
        binding!!.apply {
            otProductsStateLayoutFragment.setState(state)
            recyclerViewOrderItem.visibility = View.GONE
            otShowMoreButton.visibility = View.GONE
            otProductsStateLayoutFragment.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses the request by category id: COMBOS uses the combo adapter, PROMOTIONS and every
     * other id use the product adapter. Each branch installs a new LinearLayoutManager.
     */
    fun loadProducts() {
        // Must come first so the request below is sent with currentPage reset to ZERO.
        resetListSearch()

        when (getCategory?.id) {
            PRODUCT_COMBOS -> {
                val layoutManager = LinearLayoutManager(requireContext())
                binding!!.recyclerViewOrderItem.apply {
                    this.layoutManager = layoutManager
                    adapter = combosAdapter
                }

                galvaNixViewModel.loadCombos(
                    currentPage,
                    beesAccountId,
                    accountId,
                )
            }

            PRODUCT_PROMOTIONS -> {
                setupProductsList()
                galvaNixViewModel.loadPromotions(
                    currentPage,
                    beesAccountId,
                    accountId,
                )
            }

            else -> {
                // A null category falls through to here and loads nothing, though the page has
                // already been reset.
                getCategory?.let {
                    setupProductsList()
                    galvaNixViewModel.loadItems(
                        beesAccountId,
                        currentPage,
                        accountId,
                        it.id,
                    )
                }
            }
        }
    }

    /**
     * Hides the progress text so a stale count from a previous category is not shown while
     * loading.
     */
    private fun resetListSearch() {
        binding!!.otPaginationProgressText.visibility = View.GONE

        currentPage = ZERO
    }

    /**
     * Applies one loaded page: hands its items to the caller, updates the "shown of total" text or
     * shows an empty state, then queues the post-pagination runnable and hides the shimmer.
     */
    fun <T> handlePaginatedResult(
        state: LoadState.Loaded<PaginationResult<T>>,
        onItems: (List<T>) -> Unit,
    ) {
        val result = state.result
        // Missing pagination data makes every figure below ZERO, which hides the progress text.
        // The page from the result is treated as zero-based, hence the plus 1.
        val totalPage = result.pagination?.totalPages ?: ZERO
        val page = result.pagination?.page?.plus(1) ?: ZERO
        val pageSize = result.pagination?.size ?: ZERO
        val totalItems = result.pagination?.totalElements ?: ZERO
        // Example: page 0, size 20, totalElements 45 gives page 1 and maxItem 20, so the text
        // reads 20 of 45.
        val maxItem = page * pageSize

        if (result.items.isNotEmpty()) {
            onItems(result.items)

            binding!!.otProductsStateLayoutFragment.visibility = View.GONE

            if (totalItems > ZERO) {
                binding!!.otPaginationProgressText.visibility = View.VISIBLE

                // Compares the fragment's own currentPage, not the page in the result. With
                // totalPages 3 and currentPage 2, this is the last page and the text becomes 45 of
                // 45 instead of 60 of 45.
                val lastPage = currentPage + 1 == totalPage
                var textToShow =
                    getString(
                        R.string.order_taking_item_list_progression,
                        maxItem,
                        totalItems,
                    )

                if (lastPage) {
                    textToShow =
                        getString(
                            R.string.order_taking_item_list_progression,
                            totalItems,
                            totalItems,
                        )
                }
                binding!!.otPaginationProgressText.text = textToShow
            } else {
                binding!!.otPaginationProgressText.visibility = View.GONE
            }
        } else if (currentPage == ZERO || catalogViewModel.queryEvents.value != SearchState.Initial) {
            val message =
                if (catalogViewModel.queryEvents.value != SearchState.Initial) {
                    getString(R.string.order_taking_no_products_in_search_message)
                } else {
                    getString(R.string.order_taking_no_products_message)
                }
            showStateLayout(EmptyState(description = message))

            binding!!.otPaginationProgressText.hide()
        }

        // Posted to the RecyclerView's queue, so it runs after this method returns and after the
        // view work already queued.
        binding!!.recyclerViewOrderItem.post(
            PaginationPostRunnable(
                this@GalvaNixItemListFragment,
                1,
                state,
            ),
        )
        // Runs on every path, including the empty ones, so the shimmer never stays up after a
        // result.
        hideLoading()
    }

    private fun setupProductsList() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerViewOrderItem.apply {
            this.layoutManager = layoutManager
            adapter = productsAdapter
        }
    }

    /**
     * Shows the shimmer instantly (zero-length fade) and hides both the progress text and the
     * show-more button while a request is in flight.
     */
    fun showLoading() {
        binding!!.apply {
            otListShimmer.apply {
                startShimmer()
                show()
                // Raises the shimmer above its siblings so it covers the list rather than sitting
                // beneath it.
                bringToFront()
                fadeIn(duration = DURATION_ZERO)
            }

            otPaginationProgressText.hide()
            otShowMoreButton.hide()
        }
    }

    fun hideLoading() {
        binding!!.otListShimmer.apply {
            fadeOut(duration = DURATION_SHORT)
            stopShimmer()
            hide()
        }
    }

    @Suppress("UnsafeCallOnNullableType")
    fun dispatchAction(
        item: CartContentModel,
        type: GalvaNixCartCatalogViewModel.CartItemType,
    ) {
        // The BEES account id goes to accountId and the KEY_ACCOUNT_ID argument goes to visitId.
        productViewModel.upsertCart(
            item = item,
            type = type,
            accountId = beesAccountId,
            visitId = accountId,
        )
    }

    companion object {
        const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        const val KEY_CATEGORY = "KEY_CATEGORY"
        const val KEY_BEES_ACCOUNT_ID = "KEY_BEES_ACCOUNT_ID"

        const val ZERO = 0

        /**
         * Compared against the category id in loadProducts; any other id is loaded as a plain item
         * category.
         */
        const val PRODUCT_COMBOS = "COMBOS"
        const val PRODUCT_PROMOTIONS = "PROMOTIONS"

        const val DURATION_ZERO = 0L
        const val DURATION_SHORT = 400L

        /**
         * Static so adapter callbacks can call it with the fragment. Passing false does nothing
         * and leaves any snackbar already shown in place. Passing true needs a live binding for
         * the root view.
         */
        @JvmStatic
        fun showMaxQuantitySnackbar(
            fragment: GalvaNixItemListFragment,
            show: Boolean,
        ) {
            if (show) {
                val rootView = fragment.binding!!.root
                val message = fragment.getString(R.string.order_taking_snackbar_max_quantity)
                // Each call builds a fresh short, neutral snackbar with no action and no bottom
                // margin, replacing the stored reference.
                fragment.snackbar =
                    BfSnackbar.create(
                        view = rootView,
                        contentParameter = BfSnackbar.ContentParameter(message = message),
                        settingsParameter =
                            BfSnackbar.SettingsParameter(
                                duration = BfSnackbar.Duration2.SHORT,
                                type = BFSnackbarView.SnackbarIconType.NEUTRAL,
                                action = BFSnackbarView.SnackbarActionState.ACTION_OFF,
                            ),
                        flagsParameter = BfSnackbar.FlagsParameter(marginBottomSize = BfSnackbar.MarginSize.NONE),
                    )
                fragment.snackbar?.show()
            }
        }
    }
}
