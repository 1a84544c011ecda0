/*
 * Shows a searchable list of accounts. Tapping one hides the keyboard and asks the navigator to
 * open the PriroRex flow with that account's ids, name and display id. onCreateView looks up every
 * view and wraps them in nested bindings. onViewCreated attaches the recycler view, the observers
 * and the listeners, then starts a first load with an empty query. Each change to the search text
 * launches getAccounts again with the new query. binding is non-null only between onCreateView and
 * onDestroyView, and every !! assumes that window. onDestroyView also detaches and drops the
 * keyboard observer.
 */
package com.priratra.ontap.orders.taking.view.fragment

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import orders.navigation.OrderNavigator
import orders.taking.adapter.AccountListAdapter
import orders.taking.viewmodel.GalvaNixPriroRexListViewModel
import app.perf.ViewTextUtils
import app.device.KeyboardVisibilityObserver
import app.ui.callbacks2.BackClickListener
import app.ui.callbacks2.PriroRexScrollListener
import app.ui.callbacks2.ClickActionListener
import app.ui.callbacks2.ClickDispatcher
import app.ui.callbacks2.ClickDispatcherB
import app.ui.callbacks2.GalvaNixScrollTopObserver as FragmentDataObserver
import app.ui.callbacks2.GalvaNixAccountsObserver as FragmentLiveDataObserver
import app.ui.callbacks2.HeaderClickListener
import app.ui.callbacks2.SearchFocusListener
import search.SearchableTextWatcher
import databinding.BdrClientsListBinding
import databinding.CategoryBinding
import databinding.ScrollingContentBinding
import views.ViewUtils
import androidx.viewbinding.ViewBindings as ViewFinder

@Instrumented
class GalvaNixPriroRexListFragment : Fragment(),TraceFieldInterface {

    companion object {
        private const val DEFAULT_FLAG = 0
        /**
         * Public alias with the same value as DEFAULT_FLAG.
         */
        const val defaultIndex = DEFAULT_FLAG
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is destroyed.
     */
    @JvmField var binding: BdrClientsListBinding? = null

    /**
     * The view model comes from Koin's viewModel delegate, and the navigator comes from Koin
     * injection.
     */
    private val viewModel: GalvaNixPriroRexListViewModel by viewModel()

    private val navigator: OrderNavigator by inject()

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Every text change starts a new coroutine in viewModelScope, which outlives the fragment's
     * view. This watcher does not cancel earlier launches, so several getAccounts calls can run at
     * the same time.
     */
    private val searchTextWatcher = SearchableTextWatcher { query ->
        viewModel.viewModelScope.launch {
            viewModel.getAccounts(query)
        }
    }

    /**
     * The second argument, the position, is ignored. Read against the model: beesAcctId holds
     * accountModel.accountId and AcctId holds accountModel.beesAccountId. openPriroRex therefore
     * receives the fragment, then beesAccountId, accountId, name and display id, in that order.
     */
    private val accountClickListener: (AccountModelWithVisitId, Int) -> Unit = { model, _ ->
        hideKeyboard()
        val beesAcctId = model.accountModel.accountId
        val AcctId = model.accountModel.beesAccountId
        val accountDisplayId = model.accountModel.displayId()
        val accountName = model.accountModel.name

        navigator.openPriroRex(this, AcctId, beesAcctId, accountName, accountDisplayId )
    }

    /**
     * Rebuilt in onViewCreated each time a new view is created.
     */
    internal lateinit var adapter: AccountListAdapter

    private val keyboardCallback = object : KeyboardVisibilityObserver.KeyboardStateListener {
        override fun onKeyboardShown() {} //intentionally blank

        // Clearing focus when the keyboard closes lets the search field's focus listener react
        // just as it would to a tap elsewhere.
        override fun onKeyboardHidden() {
            binding!!.clientsSearch.editText.clearFocus()
        }
    }

    /**
     * Created in onViewCreated and released in onDestroyView.
     */
    private var keyboardHelper: KeyboardVisibilityObserver? = null

    // Required by TraceFieldInterface; the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {}

    /**
     * Focus is cleared before the keyboard is hidden, so the field does not stay focused with no
     * keyboard shown.
     */
    fun hideKeyboard() {
        val editText = binding!!.clientsSearch.editText
        editText.clearFocus()
        ViewTextUtils.hideKeyboard(this, editText)
    }

    fun hideBackTopButton() {
        // Besides the hide call with its 400 argument, the button is made unclickable so that taps
        // do nothing while it is hidden.
        ViewUtils.hide(binding!!.scrollingContent.backTopBtn, 400)
        binding!!.scrollingContent.backTopBtn.isClickable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TraceMachine.enterMethod(null, "GalvaNixPriroRexListFragment#onCreateView", null);
        // The container argument is not used as the parent, so nothing is attached here. The
        // fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_order_taking_clients_list, null, false)
        val appBar = ViewFinder.findChildViewById<AppBarLayout>(view, R.id.app_bar_header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_bar_header))
        val backButton = ViewFinder.findChildViewById<ImageView>(view, R.id.back_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back_button))
        val scrollingView = ViewFinder.findChildViewById<View>(view, R.id.bdr_client_scrolling_content)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bdr_client_scrolling_content))
        // The back-to-top button, the list and the state layout are looked up inside the scrolling
        // content view, not the root, and they form the nested ScrollingContentBinding.
        val backTopBtn = ViewFinder.findChildViewById<ImageButton>(scrollingView, R.id.back_top_btn)
            ?: throw NullPointerException("Missing required view with ID: " + scrollingView.resources.getResourceName(R.id.back_top_btn))
        val scrollingRoot = scrollingView as ConstraintLayout
        val recyclerviewPriroRex = ViewFinder.findChildViewById<RecyclerView>(scrollingView, R.id.recyclerview_bdr_clients)
            ?: throw NullPointerException("Missing required view with ID: " + scrollingView.resources.getResourceName(R.id.recyclerview_bdr_clients))
        val statePriroRex = ViewFinder.findChildViewById<StateLayout>(scrollingView, R.id.state_bdr_clients)
            ?: throw NullPointerException("Missing required view with ID: " + scrollingView.resources.getResourceName(R.id.state_bdr_clients))
        val scrollingContent = ScrollingContentBinding(scrollingRoot, backTopBtn, scrollingRoot, recyclerviewPriroRex, statePriroRex)
        // The result is discarded. This lookup only checks that the title view exists and throws
        // if it does not. The collapsing toolbar check below works the same way.
        ViewFinder.findChildViewById<TextView>(view, R.id.bdr_poc_list_title_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bdr_poc_list_title_text))
        val searchView = ViewFinder.findChildViewById<View>(view, R.id.clients_toolbar_searchable)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clients_toolbar_searchable))
        val closeButton = ViewFinder.findChildViewById<ImageView>(searchView, R.id.clients_search_close_button)
            ?: throw NullPointerException("Missing required view with ID: " + searchView.resources.getResourceName(R.id.clients_search_close_button))
        // The search close button and edit text are looked up inside the searchable toolbar view
        // and form the nested CategoryBinding.
        val editText = ViewFinder.findChildViewById<EditText>(searchView, R.id.clients_search_edit_text)
            ?: throw NullPointerException("Missing required view with ID: " + searchView.resources.getResourceName(R.id.clients_search_edit_text))
        val searchRoot = searchView as ConstraintLayout
        val clientsSearch = CategoryBinding(editText, closeButton, searchRoot, searchRoot)
        ViewFinder.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.collapsing_toolbar))
        // The root must be a CoordinatorLayout, or this cast throws.
        binding = BdrClientsListBinding(view as CoordinatorLayout, appBar, backButton, scrollingContent, clientsSearch)

        TraceMachine.exitMethod()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The let skips removal when no observer was created, for example when onViewCreated never
        // ran.
        keyboardHelper?.let { KeyboardVisibilityObserver.removeLayoutListener(it) }
        keyboardHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewTextUtils.resolveScreenName(this, "")

        // A new layout manager and adapter are made for each view, because the old recycler view
        // is gone after onDestroyView.
        layoutManager = LinearLayoutManager(requireContext())
        adapter = AccountListAdapter(accountClickListener)
        binding!!.scrollingContent.recyclerviewPriroRex.layoutManager = layoutManager
        binding!!.scrollingContent.recyclerviewPriroRex.adapter = adapter

        // Both observers are bound to viewLifecycleOwner, so they stop at onDestroyView and a
        // recreated view does not gain a duplicate registration.
        viewModel.accounts.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, DEFAULT_FLAG))
        viewModel.selectionEvents.observe(viewLifecycleOwner, FragmentDataObserver(this, DEFAULT_FLAG))
        binding!!.scrollingContent.recyclerviewPriroRex.addOnScrollListener(PriroRexScrollListener(this))

        binding!!.scrollingContent.backTopBtn.setOnClickListener(HeaderClickListener(DEFAULT_FLAG, this))

        // The search root's background must be a TransitionDrawable, or this cast throws. It is
        // handed to the focus listener.
        val background = binding!!.clientsSearch.root.background as TransitionDrawable
        binding!!.clientsSearch.editText.onFocusChangeListener = SearchFocusListener(this, background)
        binding!!.clientsSearch.closeButton.setOnClickListener(ClickActionListener(this, DEFAULT_FLAG))
        binding!!.clientsSearch.editText.addTextChangedListener(searchTextWatcher)
        binding!!.clientsSearch.root.setOnClickListener(ClickDispatcher(DEFAULT_FLAG, this))
        binding!!.scrollingContent.root.setOnClickListener(ClickDispatcherB(DEFAULT_FLAG, this))
        binding!!.backButton.setOnClickListener(BackClickListener(this))
        // The first load uses an empty query, matching an empty search field.
        viewModel.viewModelScope.launch {
            viewModel.getAccounts("")
        }

        val activity = requireActivity()
        // The first child of the activity's content frame, the activity's own root layout, is the
        // view the keyboard observer watches.
        val container = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        keyboardHelper = KeyboardVisibilityObserver(activity, keyboardCallback, container)

        // The host activity's toolbar is hidden while this fragment's view exists, and the
        // fragment's own app bar takes its place.
        requireActivity().findViewById<MaterialToolbar>(R.id.order_taking_toolbar).visibility = View.GONE
    }
}
