/*
 * Shows a searchable list of accounts in a RecyclerView fed by PriroRexViewModel. onCreateView
 * inflates and keeps the binding. onViewCreated then wires the layout manager, adapter, LiveData
 * observers and view listeners, and finally runs a default search. Typing in the search field
 * calls viewModel.search, and tapping a row hides the keyboard, logs analytics and reports a visit
 * or account selection. onDestroyView clears the binding and the keyboard observer, which are
 * rebuilt on the next view creation.
 */
package com.priratra.ontap.bdr_clients

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import app.device.KeyboardVisibilityObserver
import app.prirorex.ui.BackToTopScrollListener
import app.prirorex.ui.BdrBackClickListener
import app.prirorex.ui.PriroRexAdapter
import app.prirorex.ui.PriroRexObserver
import app.prirorex.ui.PriroRexViewModel
import app.prirorex.ui.DispatchingObserver
import app.prirorex.ui.ExitOnBackPressed
import app.prirorex.ui.SearchClearClickListener
import app.prirorex.ui.SearchFocusListener
import app.prirorex.ui.VisitActionClickListener
import app.prirorex.ui.VisitStatusClickListener
import search.SearchableTextWatcher
import databinding.FragmentClientsListBinding
import fragmentext.hideKeyboard as hideSoftKeyboard
import app.perf.resolveScreenName
import app.ui.callbacks2.ActionClickListener as IndexedClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.PriroRexTracker

class PriroRexListFragment : Fragment() {
    private var _binding: FragmentClientsListBinding? = null
    /**
     * Throws a NullPointerException outside the window from onCreateView to onDestroyView, because
     * _binding is null there.
     */
    val binding get() = _binding!!
    val viewModel: PriroRexViewModel by viewModel()
    /**
     * Both lateinit fields are only assigned in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager
    internal lateinit var adapter: PriroRexAdapter
    private var keyboardHelper: KeyboardVisibilityObserver? = null
    /**
     * Koin resolves the tracker on first access through the tracker getter, not when the fragment
     * is created.
     */
    private val trackerProvider: Lazy<PriroRexTracker> = inject()
    private val tracker get() = trackerProvider.value

    /**
     * Every text change forwards the current text to the view model's search.
     */
    private val searchTextWatcher = SearchableTextWatcher { char ->
        viewModel.search(char)
    }

    /**
     * Given to the adapter as its row click callback; the rank it receives goes to analytics along
     * with the account id.
     */
    private val accountClickHandler: (AccountModelWithVisitId, Int) -> Unit = { item, rank ->
        hideKeyboard()
        val accountId = item.accountModel.accountId
        val visitId = item.visitId
        viewModel.bdrPortfolioAnalytics.trackGalriBexViewed(rank, accountId)
        if (visitId != null && item.accountModel.hasLatitudeAndLongitude() == true) {
            tracker.onVisitSelected(requireContext(), visitId)
        } else {
            tracker.onAccountSelected(requireContext(), accountId)
        }
    }

    private val keyboardCallback = object : KeyboardVisibilityObserver.KeyboardStateListener {
        override fun onKeyboardShown() {}
        // Clearing focus when the keyboard closes means the search field's focus listener also
        // sees focus loss.
        override fun onKeyboardHidden() {
            binding.clientsToolbarSearch.clientsSearchEditText.clearFocus()
        }
    }

    fun hideKeyboard() {
        binding.clientsToolbarSearch.clientsSearchEditText.apply {
            clearFocus()
            hideSoftKeyboard(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentClientsListBinding.inflate(inflater).also {
        // The binding is stored before the root is returned, so onViewCreated can use it.
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The observer is rebuilt in each onViewCreated, so the old layout listener is removed and
        // the reference dropped with the view.
        keyboardHelper?.let { KeyboardVisibilityObserver.removeLayoutListener(it) }
        keyboardHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to this fragment's view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ExitOnBackPressed(this))
        resolveScreenName("")

        layoutManager = LinearLayoutManager(requireContext())
        adapter = PriroRexAdapter(accountClickHandler)

        binding.bdrClientScrollingContent.recyclerviewPriroRex.run {
            // Inside run, the RecyclerView's own layoutManager and adapter shadow the fragment's,
            // hence the this@ qualifiers.
            layoutManager = this@PriroRexListFragment.layoutManager
            adapter = this@PriroRexListFragment.adapter
        }

        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so observers never
        // touch a null binding.
        viewModel.accounts.observe(viewLifecycleOwner, PriroRexObserver(this))
        viewModel.errors.observe(viewLifecycleOwner, DispatchingObserver(0, this))

        binding.bdrClientScrollingContent.recyclerviewPriroRex.addOnScrollListener(
            BackToTopScrollListener(this)
        )

        // scrollToPosition jumps straight to the first row without a smooth animation.
        binding.bdrClientScrollingContent.backTopBtn.setOnClickListener(IndexedClickListener(1) { layoutManager.scrollToPosition(0) })

        binding.pocListCloseButton.setOnClickListener(BdrBackClickListener(this))

        binding.clientsToolbarSearch.clientsSearchEditText.setOnFocusChangeListener(
            SearchFocusListener(this, binding.clientsToolbarSearch.clientsToolbarSearchable.background as TransitionDrawable)
        )

        binding.clientsToolbarSearch.clientsSearchCloseButton.setOnClickListener(
            SearchClearClickListener(this, 0)
        )

        binding.clientsToolbarSearch.clientsSearchEditText.addTextChangedListener(searchTextWatcher)

        binding.clientsToolbarSearch.clientsToolbarSearchable.setOnClickListener(
            VisitActionClickListener(this, 0)
        )

        binding.bdrClientScrollingContent.clientsListContent.setOnClickListener(
            VisitStatusClickListener(this, 0)
        )

        // Runs after the observers are registered, so the first account result reaches them.
        viewModel.search(default = true)

        activity?.run {
            // The listener is attached to the first child of the activity's content view, and the
            // reference is kept so onDestroyView can remove it.
            keyboardHelper = KeyboardVisibilityObserver(this, keyboardCallback, (findViewById(android.R.id.content) as ViewGroup).getChildAt(0))
        }
    }

    companion object {
        const val soundPressedInt = 0
    }
}
