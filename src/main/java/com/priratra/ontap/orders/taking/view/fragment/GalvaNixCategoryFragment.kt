/*
 * Builds and runs the category browsing screen of order taking. onCreateView inflates the layout
 * and hand-builds the binding, failing with the name of the first missing view. onViewCreated then
 * puts a fresh category list fragment into the container, loads the cart when both account ids
 * exist, and registers observers and click listeners from app.ui.callbacks2 that call back into
 * this fragment's public methods. Both view models live in the activity's store, so the search
 * text and the recentCategories deque are shared beyond this fragment. Methods that use binding!!
 * may only run between onCreateView and onDestroyView.
 */
package com.priratra.ontap.orders.taking.view.fragment

import androidx.lifecycle.viewModelScope
import koinscope.KoinFragmentExt
import androidx.viewbinding.ViewBindings
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import app.animation.ViewAnimations
import app.animation.ViewAnimations.setDebouncedClickListener
import app.ui.callbacks2.ActionClickListener
import app.ui.callbacks2.CategoryBackHandler
import app.ui.callbacks2.CategoryCartObserver
import app.ui.callbacks2.CategoryClickLambda
import app.ui.callbacks2.CategoryClickListener
import app.ui.callbacks2.CategoryContent
import app.ui.callbacks2.CategoryFormObserver
import app.ui.callbacks2.CategorySearchObserver
import app.ui.callbacks2.CategoryToolbarObserver
import app.ui.callbacks2.ActionClickListener as FormClickListener
import app.ui.callbacks2.FragmentClickListener
import app.ui.callbacks2.ActionClickListener as ProductCounterClickListener
import app.ui.callbacks2.ScrollToTopClickListener
import app.ui.callbacks2.SearchOrSubCategoryObserver
import app.ui.callbacks2.SearchToggleClick
import app.ui.callbacks2.SelectedCategoryOrToolbarShimmerObserver as SelectedCategoryObserver
import app.ui.callbacks2.TabsObserver
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFCheckBox
import com.priratra.ontap.uitoolkit.button.BFFooterButton
import com.priratra.ontap.uitoolkit.button.BFIconButton
import com.google.android.material.appbar.MaterialToolbar
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import databinding.OrderTakingBinding
import androidx.compose.runtime.internal.composableLambdaInstance
import app.helpers.LayoutUtils
import kotlinx.coroutines.launch
import orders.navigation.OrderNavigator
import app.prirorex.ui.DispatchingObserver
import app.galvanix.state.SearchState
import orders.taking.viewmodel.GalvaNixCartCatalogViewModel
import orders.taking.viewmodel.GalvaNixSearchViewModel
import java.util.ArrayDeque

/**
 * Reads its four account values from the arguments bundle that newInstance fills, and keeps the
 * binding, the child list fragments and two animators as state that the callback classes reach
 * through public members.
 */
@Instrumented
class GalvaNixCategoryFragment :
    Fragment(),
    TraceFieldInterface {

    /**
     * Each argument is read from the bundle on first access and then cached; a key absent from the
     * bundle gives null.
     */
    private val beesAccountIdArg: String? by lazy { arguments?.getString(BEES_ACCOUNT_ID_EXTRA) }
    private val accountIdArg: String? by lazy { arguments?.getString(ACCOUNT_ID_EXTRA) }
    private val accountIdToDisplayArg: String? by lazy { arguments?.getString(ACCOUNT_ID_TO_DISPLAY_EXTRA) }
    private val accountNameArg: String? by lazy { arguments?.getString(ACCOUNT_NAME_EXTRA) }

    /**
     * Non-null only from a successful onCreateView until onDestroyView, so every binding!! access
     * outside that window throws; it is public so that the callback classes and
     * resetAfterAnimation can reach the views.
     */
    @JvmField var binding: OrderTakingBinding? = null
    /**
     * The Koin scope is captured when the fragment is constructed, and the factory below uses it
     * only when the view model is first built.
     */
    private val searchKoinScope = KoinFragmentExt.getKoinScope(this)
    /**
     * Owned by the activity's ViewModelStore, so fragments of the same activity that get it this
     * way share one instance, and its state outlives this fragment's view.
     */
    val searchViewModel: GalvaNixSearchViewModel by createViewModelLazy(
        GalvaNixSearchViewModel::class,
        { requireActivity().viewModelStore },
        { KoinViewModelFactory(GalvaNixSearchViewModel::class, searchKoinScope, null, null) })
    /**
     * A second scope lookup on the same fragment, passed to the cart view model's factory in the
     * same way.
     */
    private val cartKoinScope = KoinFragmentExt.getKoinScope(this)
    val cartViewModel: GalvaNixCartCatalogViewModel by createViewModelLazy(
        GalvaNixCartCatalogViewModel::class,
        { requireActivity().viewModelStore },
        { KoinViewModelFactory(GalvaNixCartCatalogViewModel::class, cartKoinScope, null, null) })

    /**
     * Resolved from the fragment's Koin scope on first access, then cached; SYNCHRONIZED makes
     * concurrent first reads build it once.
     */
    val navigator: OrderNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinFragmentExt.getKoinScope(this).get<OrderNavigator>(OrderNavigator::class, null, null)
    }
    /**
     * Assigned in onViewCreated, so reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galvaNixCategoryListFragment: GalvaNixCategoryListFragment
    /**
     * Nullable because restoreCategoryView removes this fragment from the container and clears the
     * reference.
     */
    var itemListFragment: GalvaNixItemListFragment? = null

    /**
     * If either animator reports to animatorListener, cancelling it runs resetAfterAnimation,
     * which needs binding to be non-null.
     */
    var firstAnimator: ViewPropertyAnimator? = null
    var secondAnimator: ViewPropertyAnimator? = null

    // No trace is kept; onCreateView enters its trace without one.
    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * The animators are cancelled before binding is cleared, so any cancel callback that reaches
     * resetAfterAnimation still finds the views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        binding = null
    }

    /**
     * Runs after onCreateView has set binding. The child fragment, the observers and the back
     * callback are tied to the new view's lifecycle, so each recreated view sets them up again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing ids become empty strings for the child's bundle, while the cart load below is
        // skipped unless both ids are present.
        val accountId = this.accountId.orEmpty()
        val beesAccountId = this.beesAccountId.orEmpty()
        val categoryListFragment = GalvaNixCategoryListFragment()
        categoryListFragment.arguments = Bundle().apply {
            putString(ACCOUNT_ID_EXTRA, accountId)
            putString(BEES_ACCOUNT_ID_EXTRA, beesAccountId)
        }
        galvaNixCategoryListFragment = categoryListFragment

        // Any category list left under the same tag, for example from an earlier view, is removed
        // in the same transaction that adds the new one, so the container never holds two.
        // commit() runs the transaction asynchronously.
        val transaction = parentFragmentManager.beginTransaction()
        parentFragmentManager.findFragmentByTag(CATEGORY_LIST_FRAGMENT_TAG)?.let { transaction.remove(it) }
        transaction.add(binding!!.galvaNixContainerView.id, galvaNixCategoryListFragment, CATEGORY_LIST_FRAGMENT_TAG)
        transaction.commit()

        // The two ids are copied to locals so their null checks smart-cast before getCartItems is
        // called; if either is null, no cart request is made.
        val cartBeesAccountId = this.beesAccountId
        val cartAccountId = this.accountId
        if (cartBeesAccountId != null && cartAccountId != null) {
            cartViewModel.getCartItems(cartBeesAccountId, cartAccountId)
        }
        // Every observer uses viewLifecycleOwner, so it stops getting updates when this view is
        // destroyed and cannot act on a cleared binding.
        searchViewModel.searchText.observe(viewLifecycleOwner, CategorySearchObserver(this))
        searchViewModel.selectedCategory.observe(viewLifecycleOwner, SelectedCategoryObserver(this, ZERO))
        searchViewModel.isEmpty.observe(viewLifecycleOwner, TabsObserver(this, ZERO))
        searchViewModel.isRefreshing.observe(viewLifecycleOwner, CategoryCartObserver(this))
        searchViewModel.isVisible.observe(viewLifecycleOwner, CategoryFormObserver(this, ZERO))
        searchViewModel.snackbarMessage.observe(viewLifecycleOwner, SearchOrSubCategoryObserver(this, ZERO))
        searchViewModel.isSearchEnabled.observe(viewLifecycleOwner, DispatchingObserver(1, this))
        // Header labels come straight from the arguments, and a null name leaves the name view
        // empty.
        binding!!.galvaNixPocId.text = getString(R.string.order_taking_id_label, accountIdToDisplayArg)
        binding!!.galvaNixPocName.text = accountNameArg
        binding!!.goUpButton.setOnClickListener(CategoryClickListener(this))
        binding!!.buttonBackListLevel.setOnClickListener(FragmentClickListener(this, ZERO))
        binding!!.textViewSubCategoryTitle.setOnClickListener(ScrollToTopClickListener(this))
        binding!!.galvaNixSearchBar.setContent { CategoryContent(this).Content() }
        binding!!.checkboxSubCategory.setDebouncedClickListener(SearchToggleClick(this))
        // The activity's toolbar is shown here and again in onResume, and hidden in onStop.
        requireActivity().findViewById<MaterialToolbar>(R.id.order_taking_toolbar).visibility = View.VISIBLE
        // The callback is bound to this fragment's view lifecycle, so it is dropped when the view
        // is destroyed and acts only while the view is started.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CategoryBackHandler(this))
        // One lambda instance serves three click targets, so the product counter text, the truck
        // icon and the footer button all start the same action.
        val lambda = CategoryClickLambda(this)
        binding!!.galvaNixProductCounterText.setOnClickListener(ProductCounterClickListener(ZERO, lambda))
        binding!!.galvaNixTruckIcon.setOnClickListener(ActionClickListener(ZERO, lambda))
        binding!!.goToTruckButton.setOnClickListener(FormClickListener(ZERO, lambda))
        cartViewModel.cartCount.observe(viewLifecycleOwner, CategoryToolbarObserver(this, ZERO))
    }

    /**
     * Builds the binding by hand: each required child is looked up in turn, and the next lookup
     * runs only when the previous one found its view. The trace entered here is exited only on the
     * success path.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TraceMachine.enterMethod(null as Trace?, "GalvaNixCategoryFragment#onCreateView", null)
        val view = inflater.inflate(R.layout.fragment_order_taking_category, container, false)
        // viewId always names the lookup in progress, so when a check fails and control falls
        // through to the throw, it still holds the id that was not found.
        var viewId = R.id.button_back_list_level
        val buttonBackListLevel = ViewBindings.findChildViewById<View>(view, R.id.button_back_list_level) as ImageView?
        if (buttonBackListLevel != null) {
            viewId = R.id.checkbox_sub_category
            val checkboxSubCategory = ViewBindings.findChildViewById<View>(view, R.id.checkbox_sub_category) as BFCheckBox?
            if (checkboxSubCategory != null) {
                viewId = R.id.divider_view_order_category
                val dividerViewOrderCategory = ViewBindings.findChildViewById<View>(view, R.id.divider_view_order_category)
                if (dividerViewOrderCategory != null) {
                    viewId = R.id.go_to_truck_button
                    val goToTruckButton = ViewBindings.findChildViewById<View>(view, R.id.go_to_truck_button) as BFFooterButton?
                    if (goToTruckButton != null) {
                        viewId = R.id.go_up_button
                        val goUpButton = ViewBindings.findChildViewById<View>(view, R.id.go_up_button) as BFIconButton?
                        if (goUpButton != null) {
                            viewId = R.id.group_title_sub_category
                            val groupTitleSubCategory = ViewBindings.findChildViewById<View>(view, R.id.group_title_sub_category) as Group?
                            if (groupTitleSubCategory != null) {
                                viewId = R.id.order_taking_container_view
                                val galvaNixContainerView = ViewBindings.findChildViewById<View>(view, R.id.order_taking_container_view) as FragmentContainerView?
                                if (galvaNixContainerView != null) {
                                    viewId = R.id.order_taking_nested_scroll
                                    val galvaNixNestedScroll = ViewBindings.findChildViewById<View>(view, R.id.order_taking_nested_scroll) as NestedScrollView?
                                    if (galvaNixNestedScroll != null) {
                                        viewId = R.id.order_taking_poc_id
                                        val galvaNixPocId = ViewBindings.findChildViewById<View>(view, R.id.order_taking_poc_id) as TextView?
                                        if (galvaNixPocId != null) {
                                            viewId = R.id.order_taking_poc_name
                                            val galvaNixPocName = ViewBindings.findChildViewById<View>(view, R.id.order_taking_poc_name) as TextView?
                                            if (galvaNixPocName != null) {
                                                viewId = R.id.order_taking_product_counter_text
                                                val galvaNixProductCounterText = ViewBindings.findChildViewById<View>(view, R.id.order_taking_product_counter_text) as TextView?
                                                if (galvaNixProductCounterText != null) {
                                                    viewId = R.id.order_taking_search_bar
                                                    val galvaNixSearchBar = ViewBindings.findChildViewById<View>(view, R.id.order_taking_search_bar) as ComposeView?
                                                    if (galvaNixSearchBar != null) {
                                                        viewId = R.id.order_taking_truck_icon
                                                        val galvaNixTruckIcon = ViewBindings.findChildViewById<View>(view, R.id.order_taking_truck_icon) as ImageView?
                                                        if (galvaNixTruckIcon != null) {
                                                            viewId = R.id.placeholder_initial_search
                                                            val placeholderInitialSearch = ViewBindings.findChildViewById<View>(view, R.id.placeholder_initial_search) as TextView?
                                                            if (placeholderInitialSearch != null) {
                                                                viewId = R.id.search_result_text
                                                                val searchResultText = ViewBindings.findChildViewById<View>(view, R.id.search_result_text) as TextView?
                                                                if (searchResultText != null) {
                                                                    viewId = R.id.text_view_sub_category_title
                                                                    val textViewSubCategoryTitle = ViewBindings.findChildViewById<View>(view, R.id.text_view_sub_category_title) as TextView?
                                                                    if (textViewSubCategoryTitle != null) {
                                                                        // The layout's root must be a ConstraintLayout, or
                                                                        // this cast throws ClassCastException.
                                                                        val root = view as ConstraintLayout
                                                                        binding = OrderTakingBinding(root, buttonBackListLevel, checkboxSubCategory, dividerViewOrderCategory, goToTruckButton, goUpButton, groupTitleSubCategory, galvaNixContainerView, galvaNixNestedScroll, galvaNixPocId, galvaNixPocName, galvaNixProductCounterText, galvaNixSearchBar, galvaNixTruckIcon, placeholderInitialSearch, searchResultText, textViewSubCategoryTitle)
                                                                        TraceMachine.exitMethod()
                                                                        return root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if go_up_button is absent, viewId is still R.id.go_up_button, and the
        // message carries that resource's full name.
        val resourceName = view.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<MaterialToolbar>(R.id.order_taking_toolbar).visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // Together with onResume and onViewCreated, this keeps the activity toolbar visible only
        // while this fragment is started.
        requireActivity().findViewById<MaterialToolbar>(R.id.order_taking_toolbar).visibility = View.GONE
    }

    /**
     * These getters expose the cached arguments; each returns null when newInstance was given null
     * or when the key is absent.
     */
    val accountId: String? get() = accountIdArg

    val beesAccountId: String? get() = beesAccountIdArg

    val accountName: String? get() = accountNameArg

    @JvmName("searchViewModelOf") fun getSearchViewModel(): GalvaNixSearchViewModel = searchViewModel

    /**
     * Resets the query with SearchState.ClearedSearch and swaps the category container for the
     * initial placeholder, while the checkbox follows the current search text. The placeholder
     * drops lower when the checkbox shows: its top margin is spacing_112 with the checkbox and
     * spacing_96 without.
     */
    fun showInitialSearchState() {
        getSearchViewModel().submitQuery(SearchState.ClearedSearch)
        hideSubCategoryViews()
        binding!!.groupTitleSubCategory.visibility = View.GONE
        binding!!.galvaNixContainerView.visibility = View.GONE
        binding!!.placeholderInitialSearch.visibility = View.VISIBLE
        val checkbox = binding!!.checkboxSubCategory
        val subCategoryName = getSearchViewModel().searchText.value
        // The checkbox is decided by the search text before the placeholder margin below, because
        // that margin reads the checkbox's visibility.
        checkbox.visibility = if (shouldShowSubCategoryCheckbox(subCategoryName)) View.VISIBLE else View.GONE
        val searchBar = binding!!.galvaNixSearchBar
        LayoutUtils.setLeftMargin(searchBar, requireContext().resources.getDimension(R.dimen.spacing_12))
        val margin = if (checkbox.visibility == View.VISIBLE) {
            requireContext().resources.getDimension(R.dimen.spacing_112)
        } else {
            requireContext().resources.getDimension(R.dimen.spacing_96)
        }
        LayoutUtils.setTopMargin(binding!!.placeholderInitialSearch, margin)
    }

    /**
     * The category stack holds the categories opened below the root, so a non-empty stack is a
     * sub-category level.
     */
    /** Shows the search bar when it is hidden and hides it when it shows (the sub-category checkbox's click). */
    fun toggleSearchBar() {
        // Visibility is read from the view itself, so each call flips the current state whatever
        // set it last.
        val searchBar = binding!!.galvaNixSearchBar
        if (searchBar.visibility == View.VISIBLE) LayoutUtils.hide(searchBar) else LayoutUtils.show(searchBar)
    }

    /**
     * A null or empty deque both mean the top level.
     */
    fun isSubCategoryLevel(): Boolean = !getSearchViewModel().recentCategories.value.isNullOrEmpty()

    /**
     * Hides the result count and drops the last count and query: a zero count, which the observer
     * reads as no result text and search off.
     */
    fun clearSearchResults() {
        LayoutUtils.hide(binding!!.searchResultText)
        getSearchViewModel().snackbarMessage.value = 0 to ""
    }

    /**
     * Republishes the category stack, so the category list redraws the level it was on; at the
     * top level, before any category is opened, there is no stack to republish.
     */
    fun refreshCategories() {
        // Setting the same deque again makes LiveData dispatch to its observers once more;
        // setValue must run on the main thread.
        val recentCategories = getSearchViewModel().recentCategories
        recentCategories.value?.let { recentCategories.value = it }
    }

    /**
     * Takes the search's item list off the container, so the category list under it shows again.
     */
    fun restoreCategoryView() {
        // The removal commits asynchronously, but the reference is cleared at once, so a second
        // call finds nothing to remove.
        itemListFragment?.let { parentFragmentManager.beginTransaction().remove(it).commit() }
        itemListFragment = null
        updateContainerTopMargin()
    }

    /**
     * Hides only the checkbox and the result count; the title group and the container are left as
     * they are.
     */
    fun hideSubCategoryViews() {
        LayoutUtils.hide(binding!!.checkboxSubCategory)
        LayoutUtils.hide(binding!!.searchResultText)
    }

    /**
     * Drops the head of the deque and republishes it, so observers redraw one level up. An empty
     * deque stays empty but is still published, and a null value is replaced by a new empty deque,
     * after which isSubCategoryLevel returns false. Either way the list scrolls back to the top.
     */
    fun popCategory() {
        val categoryLiveData = getSearchViewModel().recentCategories
        val recentCategories = categoryLiveData.value ?: ArrayDeque()
        val lastCategory = recentCategories.firstOrNull()
        if (lastCategory != null) {
            recentCategories.remove(lastCategory)
        }
        categoryLiveData.setValue(recentCategories)
        binding!!.galvaNixNestedScroll.scrollTo(ZERO, ZERO)
    }

    /**
     * Selected only when the non-blank search text equals the promotions label.
     */
    fun isPromotionsSelected(): Boolean {
        // Null, empty or whitespace-only text is never a selection, even if the label were blank.
        val searchText = getSearchViewModel().searchText.value
        return !searchText.isNullOrBlank()
                && getSearchViewModel().searchText.value == requireContext().getString(R.string.order_taking_label_promotions)
    }

    /**
     * Only non-blank names that are neither the promotions label nor the combos label return true.
     * For example, null, "", "  " and the combos label all give false, while any other category
     * name gives true.
     */
    fun shouldShowSubCategoryCheckbox(subCategoryName: String?): Boolean {
        val restrictedSubCategories = setOf(
            getString(R.string.order_taking_label_promotions),
            getString(R.string.order_taking_label_combos)
        )
        return subCategoryName !in restrictedSubCategories && !subCategoryName.isNullOrBlank()
    }

    /**
     * With the sub-category title or its group visible, the container sits flush (spacing_0);
     * otherwise it gets spacing_20. The choice is re-read on each call, so callers must run it
     * after they change those visibilities.
     */
    fun updateContainerTopMargin() {
        val containerView = binding!!.galvaNixContainerView
        val topMargin = if (binding!!.textViewSubCategoryTitle.visibility == View.VISIBLE ||
            binding!!.groupTitleSubCategory.visibility == View.VISIBLE
        ) {
            requireContext().resources.getDimension(R.dimen.spacing_0)
        } else {
            requireContext().resources.getDimension(R.dimen.spacing_20)
        }
        LayoutUtils.setTopMargin(containerView, topMargin)
    }

    /**
     * One listener shared by animations of the title and the back button: clicks on both are
     * blocked while an animation runs, and ending and cancelling both finish with the same reset.
     */
    val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            // Cancel and end both reset, so an interrupted animation does not leave the title half
            // faded.
            resetAfterAnimation(this@GalvaNixCategoryFragment)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            resetAfterAnimation(this@GalvaNixCategoryFragment)
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            this@GalvaNixCategoryFragment.binding!!.buttonBackListLevel.setClickable(false)
            this@GalvaNixCategoryFragment.binding!!.textViewSubCategoryTitle.setClickable(false)
        }
    }

    /**
     * ZERO is passed to the callback constructors and used as the scroll target.
     */
    companion object {
        const val ZERO = 0
        const val classInitMarker = 0

        private const val BEES_ACCOUNT_ID_EXTRA = "BEES_ACCOUNT_ID_EXTRA"
        private const val ACCOUNT_ID_EXTRA = "ACCOUNT_ID_EXTRA"
        private const val ACCOUNT_ID_TO_DISPLAY_EXTRA = "ACCOUNT_ID_TO_DISPLAY_EXTRA"
        private const val ACCOUNT_NAME_EXTRA = "ACCOUNT_NAME_EXTRA"
        /**
         * The child's tag, used both to find a stale category list and to add the new one.
         */
        private const val CATEGORY_LIST_FRAGMENT_TAG =
            "com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryListFragment"

        @JvmStatic
        fun resetAfterAnimation(fragment: GalvaNixCategoryFragment) {
            fragment.binding!!.textViewSubCategoryTitle.text = ""
            LayoutUtils.hide(fragment.binding!!.groupTitleSubCategory)
            LayoutUtils.hide(fragment.binding!!.buttonBackListLevel)
            fragment.binding!!.textViewSubCategoryTitle.alpha = 1f
            fragment.binding!!.buttonBackListLevel.alpha = 1f
        }

        /**
         * Every argument may be null and is stored under its key as given; a null BEES or account
         * id later makes onViewCreated skip the cart load.
         */
        fun newInstance(
            beesAccountId: String?,
            accountId: String?,
            accountName: String?,
            accountToDisplayId: String? // ID specifically for UI display
        ): GalvaNixCategoryFragment {
            val fragment = GalvaNixCategoryFragment()
            val args = Bundle().apply {
                putString(BEES_ACCOUNT_ID_EXTRA, beesAccountId)
                putString(ACCOUNT_ID_EXTRA, accountId)
                putString(ACCOUNT_NAME_EXTRA, accountName)
                putString(ACCOUNT_ID_TO_DISPLAY_EXTRA, accountToDisplayId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
