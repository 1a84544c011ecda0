/*
 * Shows a ticket request screen. It inflates its layout by hand into a ShimmerScrollBinding and
 * gets a RequestViewModel from Koin, built from the visit id and account passed in its arguments.
 * Once the view exists, it connects three view-model streams to observer objects tied to the view
 * lifecycle. It then starts the data in one of three ways, depending on what the view model
 * already holds. The binding is only usable between onCreateView and onDestroyView.
 */
package com.priratra.ontap.tickets.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.datasource.account.model.AccountModel
import com.facebook.shimmer.ShimmerFrameLayout
import visit2.VisitField
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.support3.RequestViewModel
import app.support3.FragmentStringObserver
import app.support3.SupportVisibilityObserver
import app.orders.list.FragmentEventObserver
import app.support3.freshDataFromDbCoroutine as loadFreshDataFromDb
import app.perf.resolveScreenName
import viewbinding.ShimmerScrollBinding

class RequestFragment : Fragment(){

    /**
     * Assigned in onViewCreated. Reading it earlier throws.
     */
    internal lateinit var requestViewModel: RequestViewModel
    /**
     * Holds a value from onCreateView until the view or fragment is destroyed. It is exposed as a
     * plain field.
     */
    @JvmField internal var binding: ShimmerScrollBinding? = null
    // The screen's views while it has them, as its observer and click actions use them.
    internal val requestBinding: ShimmerScrollBinding get() = binding!!
    /**
     * Read from the arguments once, on first use. It is null when the argument is missing.
     */
    private val callLocation : String? by lazy {
        arguments?.getString(VisitField.CALL_LOCATION.key)
    }
    private val visitId : String? by lazy {
        arguments?.getString(VisitField.VISIT_ID.key)
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_request, container, false)
        // Bind the child views; the first missing one is reported by its resource name
        val buttonOpenNewRequest = ViewBindings.findChildViewById<Button>(view, R.id.button_open_new_request)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_open_new_request)
            )
        val buttonRequestViewHistory = ViewBindings.findChildViewById<Button>(view, R.id.button_request_view_history)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_request_view_history)
            )
        val stateRequest = ViewBindings.findChildViewById<StateLayout>(view, R.id.state_request)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.state_request)
            )
        // This lookup only checks that the view is present. The binding does not keep the result.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ticket_parent_constraint)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ticket_parent_constraint)
            )
        val ticketsShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.tickets_shimmer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tickets_shimmer)
            )
        // The layout's root must be a NestedScrollView, or this cast throws.
        val root = view as NestedScrollView
        binding = ShimmerScrollBinding(root, buttonOpenNewRequest, buttonRequestViewHistory, stateRequest, ticketsShimmer)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops it from holding views that are gone. After this,
        // requestBinding throws.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding stays null after the fragment itself is destroyed too.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")

        // View model
        requestViewModel = getViewModel {
            // Passed in order: the visit id, then the account from the arguments. Either one may
            // be null.
            parametersOf(
                visitId,
                arguments?.getParcelable<AccountModel>(VisitField.ACCOUNT_MODEL.key)
            )
        }
        // The view model's locationKey changes only when a call location was passed in.
        callLocation?.let {
            requestViewModel.locationKey = it
        }

        // Callbacks
        requestViewModel.let { viewModel ->
            viewModel.accountReady.observe(viewLifecycleOwner, FragmentEventObserver(this, 1))
            viewModel.fetchDone.observe(viewLifecycleOwner, SupportVisibilityObserver(this, 0))
            viewModel.vendorId.observe(viewLifecycleOwner, FragmentStringObserver(this, 0))
            // The start path is chosen in order. With credentials, fetchDone is marked at once.
            // With account details, data is loaded from the database. Otherwise, the account is
            // updated.
            if (viewModel.hasRequiredCredentials) {
                viewModel.mutableFetchDone.value = true
            } else if (viewModel.hasAccountDetails) {
                // The load runs in the view model's scope, so it is not cancelled when this view
                // goes away.
                viewModel.viewModelScope.launch {
                    viewModel.loadFreshDataFromDb()
                }
            } else {
                viewModel.updateAccount(viewModel.account)
            }
        }
    }
}
