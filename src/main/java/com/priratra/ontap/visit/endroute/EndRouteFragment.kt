/*
 * Shows one of two end-of-route screens, chosen by whether the arguments carry a visit model. With
 * a visit model, it shows a list of justification options for that visit above a child fragment
 * holding the account's name, display id and address. Without one, it shows a final confirm/cancel
 * screen whose title and subtitle are pluralised by the visit count. onCreateView and
 * onViewCreated test the same null condition, so only the binding that was inflated is
 * dereferenced. The view model belongs to the host activity, so the options come from its shared
 * visitBuffer.
 */
package com.priratra.ontap.visit.endroute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import ui.binding.JustificationContentBinding
import ui.binding.JustificationLastBinding
import app.endroute.ui.EndRouteViewModel
import app.endroute.ui.JustificationAdapter
import app.endroute.ui.JustifyCurrentVisitAction
import app.endroute.ui.ResetFlagAction
import galribex.view.ActionClickListener
import resolver.KoinViewModelResolver
import koinscope.KoinFragmentExt
import app.perf.ViewTextUtils
import app.visit3.EndRouteJustificationModel

class EndRouteFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, and only when a visit model was supplied.
     */
    private var defaultBinding: JustificationContentBinding? = null
    /**
     * Set instead of defaultBinding when no visit model was supplied.
     */
    private var lastBinding: JustificationLastBinding? = null
    /**
     * Assigned only in onViewCreated's visit-model branch; as a lateinit it stays uninitialized on
     * the last-screen path.
     */
    internal lateinit var endRouteJustificationAdapter: JustificationAdapter

    /**
     * Null when the host is not an EndRouteActivity, and then the cancel tap does nothing.
     */
    internal val activityProvider by lazy { activity as? EndRouteActivity }
    /**
     * Null when there are no arguments; the last-screen texts then fall back to a count of 0.
     */
    private val visitsNumber by lazy { arguments?.getInt("VISITS_NUMBER") }
    /**
     * Null selects the last-screen layout in both onCreateView and onViewCreated.
     */
    internal val visitModel by lazy { arguments?.getParcelable<EndRouteJustificationModel>("VISIT_MODEL_DEFAULT") }

    // Shared with the hosting activity; the scope is resolved when the fragment is created
    private val viewModel: EndRouteViewModel by KoinFragmentExt.getKoinScope(this).let { scope ->
        val ownerProducer = { requireActivity() }
        // The factory resolves the view model from the Koin scope captured at property
        // initialization, with the activity as owner.
        viewModels<EndRouteViewModel>(
            ownerProducer = ownerProducer,
            factoryProducer = {
                KoinViewModelResolver.resolve(ownerProducer(), EndRouteViewModel::class, null, null, scope)
            },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must match the branch test in onViewCreated, which dereferences the matching
        // binding with !!.
        if (visitModel == null) {
            lastBinding = JustificationLastBinding.inflate(inflater, container)

            return lastBinding!!.root
        }

        defaultBinding = JustificationContentBinding.inflate(inflater, container)

        return defaultBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both are cleared so no views are held after destruction; the next onCreateView sets one
        // again before onViewCreated runs.
        defaultBinding = null
        lastBinding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved when there is no visit model; otherwise onViewCreated reads this key
        // back to preselect an option.
        visitModel?.let { visit ->
            outState.putString("OPTION_SELECTED_KEY", visitModel?.routeFinishJustification)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewTextUtils.resolveScreenName(this, "")

        visitModel?.let { visitModel ->
            val accountId = visitModel.accountId
            val displayId = visitModel.displayId
            val accountName = visitModel.accountName
            val accountAddress = visitModel.accountAddress
            // The tag depends on the account, so a recreated view finds the child fragment added
            // earlier; accountId 42 gives a tag starting with ACCOUNT_ID_42.
            val accountInBundleTag = "ACCOUNT_ID_${accountId}}"

            // An existing child with this tag is replaced by a new one with current arguments;
            // otherwise one is added. Both commits run asynchronously.
            with(childFragmentManager.findFragmentByTag(accountInBundleTag)) {
                this?.let {
                    childFragmentManager.beginTransaction()
                      .replace(
                        R.id.frameLayout_justification_content_container,
                        EndRouteDefaultContentFragment().apply {
                            arguments = Bundle().apply {
                                putString("ACCOUNT_NAME_BUNDLE", accountName)
                                putString("DISPLAY_ID_BUNDLE", displayId)
                                putString("ACCOUNT_ADDRESS_BUNDLE", accountAddress)
                            }
                        }, accountInBundleTag
                      ).commit()
                } ?: childFragmentManager.beginTransaction()
                    .add(
                        R.id.frameLayout_justification_content_container,
                        EndRouteDefaultContentFragment().apply {
                            arguments = Bundle().apply {
                                putString("ACCOUNT_NAME_BUNDLE", accountName)
                                putString("DISPLAY_ID_BUNDLE", displayId)
                                putString("ACCOUNT_ADDRESS_BUNDLE", accountAddress)
                            }
                        }, accountInBundleTag
                    ).commit()
            }

            defaultBinding!!.run {
                val endRouteJustificationsList = viewModel.visitBuffer
                val endRouteJustificationsList2 = viewModel.visitBuffer
                // With saved state this value wins even when empty, because the default is "", and
                // then nothing is preselected; the visit model's justification is used only
                // without saved state.
                val optionSelectedKey = savedInstanceState?.getString(
                    "OPTION_SELECTED_KEY", ""
                ) ?: this@EndRouteFragment.visitModel?.routeFinishJustification
                // With key K2 and a buffer entry whose key is K2, that entry is preselected; an
                // empty key, a null buffer or no match gives null.
                val justificationOptionSelected =
                    if (!optionSelectedKey.isNullOrEmpty() && endRouteJustificationsList2 != null) {
                        endRouteJustificationsList2.firstOrNull { it.key == optionSelectedKey }
                    } else {
                        null
                    }
                val onJustificationSelected =
                    JustifyCurrentVisitAction(this@EndRouteFragment)

                val resetItemSelected = ResetFlagAction(this@EndRouteFragment)

                endRouteJustificationAdapter = JustificationAdapter(
                    endRouteJustificationsList, justificationOptionSelected, onJustificationSelected, resetItemSelected
                )

                this.choicesList.run {
                    // Touches are not split across rows, so two items cannot be pressed at the
                    // same time.
                    setMotionEventSplittingEnabled(false)
                    this.adapter = endRouteJustificationAdapter
                    this.layoutManager = LinearLayoutManager(requireContext())
                    addItemDecoration(
                        DividerItemDecoration(
                            requireContext(),
                            RecyclerView.VERTICAL
                        )
                    )
                }
            }
        } ?: run {
            // Reached only when visitModel is null, which is when onCreateView inflated
            // lastBinding.
            lastBinding!!.run {
                defaultText.text = getString(R.string.end_route_last_confirm_justification)
                extraText.text = getString(R.string.end_route_last_cancel_justification)
                // The count picks the plural form for the current locale; missing arguments use 0.
                titleText.text = resources.getQuantityString(
                    R.plurals.end_route_last_title,
                    visitsNumber ?: 0
                )
                // The count is passed twice, once to pick the plural form and once as the format
                // argument.
                subtitleText.text = String.format(
                    resources.getQuantityString(
                        R.plurals.end_route_last_subtitle,
                        visitsNumber ?: 0, visitsNumber ?: 0
                    )
                )
                defaultText.setOnClickListener(ActionClickListener(2, this@EndRouteFragment))
                // Cancel is forwarded to the host activity.
                extraText.setOnClickListener {
                    this@EndRouteFragment.activityProvider?.onEndRouteCancelClicked()
                }
            }
        }
    }

    companion object {
        /** The constant the fragment's Java click listener reads. */
        const val CONSTANT_ZERO = 0
    }
}
