/*
 * Observes LiveData and applies each emitted value to one screen, picked by kind at construction.
 * The coin branch rebuilds everything on each emission. It merges KPI type units into the current
 * items, creates one pager fragment per item and reattaches the tab mediator and tab listener.
 * Both are kept as fields so that a later emission can remove the previous ones first.
 */
package app.orders.list

import android.location.Location
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import app.profile.callbacks.CompositeCallback
import app.profile.callbacks.TypeNameSelector
import app.profile.callbacks.DordeRiaTabListener
import app.profile.callbacks.WeightPercentComparator
import app.profile.callbacks.WeightPercentNegator
import com.priratra.beesforce.R
import com.priratra.ontap.orders.views.OrdersListFragment
import com.priratra.ontap.profile.views.activity.DordeRiaActivity
import com.priratra.ontap.visit.justification.SelneDorFragment
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.evnenor.DordeRiaKpisWithTypeModel
import compensation.addKpiType
import emptystate.EmptyState
import extensions.show
import kpi.type.model.KpiTypeModel
import app.kpi3.CoinsPagerAdapter
import app.support4.MyRequestsLinkState

/**
 * kind 0 expects an OrdersListFragment and ignores the value; 1 a DordeRiaActivity
 * with a List of KpiTypeModel; 2 a SelneDorFragment with a Location; any other a
 * CustomerSupportSectionFragment with a MyRequestsLinkState.
 */
class UiEventObserver(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {

    /**
     * Kept between emissions so the old mediator is detached before a new one is attached to the
     * same TabLayout and ViewPager.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var tabListener: DordeRiaTabListener? = null

    override fun onChanged(v: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as OrdersListFragment

                // The value is ignored, and every emission shows the check-connection empty state.
                // The binding!! call fails if the fragment's view binding is null.
                val message = fragment.getString(R.string.check_internet_connection_message)
                val icon = R.drawable.opzz

                val emptyStateString = EmptyState(message, iconRes = icon)
                fragment.binding!!.noOrdersState.setState(emptyStateString)
                fragment.showNoOrdersState()
            }
            1 -> {
                val activity = target as DordeRiaActivity

                // Returns without changes when the view model has no coin items yet.
                val currentCoins = activity.profileViewModel.dordeRiaItemsLive.value ?: return
                val typeNames = v as List<KpiTypeModel>
                // NOTE Clear data's copy to do another mapping
                activity.items.clear()

                val updatedCoins = ArrayList<DordeRiaKpisWithTypeModel>()

                // Every KPI whose typeName matches a type gets a typed copy with that type's unit
                // of measure. KPIs with no match are dropped from kpisWithType. The updatedCoins
                // list is cleared after each item so entries do not carry over.
                currentCoins.forEach { item ->
                    item.kpis.forEach { kpi ->
                        typeNames.firstOrNull { it.name == kpi.typeName }?.let {
                            updatedCoins.add(addKpiType(kpi, it.unitOfMeasure))
                        }
                    }
                    // If kpisWithType is null, the typed copies for that item are discarded.
                    item.kpisWithType?.clear()
                    item.kpisWithType?.addAll(updatedCoins)
                    updatedCoins.clear()
                }

                // The added elements are the same item objects held by the LiveData value, now
                // with updated kpisWithType.
                activity.items.addAll(currentCoins)

                val binding = activity.binding
                // The tabs stay hidden while the fragments and the adapter are rebuilt.
                binding.tabLayout.visibility = View.INVISIBLE
                val fragments = ArrayList<Fragment>()

                activity.items.forEach { item ->
                    val fragment = FragmentFactory.loadFragmentClass(
                        activity.applicationContext.classLoader,
                        "com.priratra.ontap.profile.views.fragments.DordeRiaFragment",
                    ).newInstance() as Fragment

                    // The fragment gets a copy of the item with both lists sorted. The kpis list
                    // uses WeightPercentComparator, and kpisWithType uses WeightPercentNegator and
                    // then TypeNameSelector. The shared item keeps its own order.
                    val sorted = item.kpis.sortedWith(WeightPercentComparator())

                    val sortedKpisWithType = item.kpisWithType?.sortedWith(
                        compareBy(WeightPercentNegator, TypeNameSelector),
                    )?.toMutableList()

                    fragment.arguments = bundleOf(
                        "VARIABLE_COMPENSATION_MODEL_EXTRA" to item.copy(
                            kpis = sorted, kpisWithType = sortedKpisWithType,
                        ),
                    )

                    fragments.add(fragment)
                }

                val pagerAdapter = CoinsPagerAdapter(activity, fragments)
                binding.viewPager.adapter = pagerAdapter

                val compositeCallBack = CompositeCallback(activity)

                tabMediator?.detach()
                val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, compositeCallBack)
                mediator.attach()
                tabMediator = mediator

                // Removing the old listener first keeps repeated emissions from stacking
                // listeners.
                tabListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
                val listener = DordeRiaTabListener(activity)
                binding.tabLayout.addOnTabSelectedListener(listener)
                tabListener = listener
                // Selects the last tab. With no items the index is -1, getTabAt returns null and
                // nothing is selected.
                val tab = binding.tabLayout.getTabAt(
                    activity.items.size - 1,
                )
                tab?.select()
                binding.tabLayout.show()
            }
            2 -> {
                val fragment = target as SelneDorFragment
                val push = v as Location
                fragment.justificationViewModel.updateCurrentLocation(push)
            }
            else -> {
                val fragment = target as CustomerSupportSectionFragment
                val myRequestsState = v as MyRequestsLinkState
                // The link is enabled when the state has an error or has requests, and kpis holds
                // the loading flag.
                val isContentEnabled = myRequestsState.hasError || myRequestsState.hasMyRequests
                val coins = fragment.viewModel.isEnabled
                val kpis = myRequestsState.isLoading
                // When viewModel.isEnabled is true, only the new-experience button's loading state
                // changes. Otherwise the legacy binding gets the spinner, the text style and the
                // enabled flag.
                if (coins) {
                    fragment.customerSupportSectionNewExperienceBinding.myRequestsButton.setIsLoading(kpis)
                } else {
                    val binding = fragment.customerSupportSectionBinding
                    binding.loadingViewMyRequests.visibility = if (kpis) View.VISIBLE else View.GONE
                    binding.myRequests.setTextAppearance(
                        if (isContentEnabled) R.style.section_link_text_enabled else R.style.section_link_text_disabled,
                    )
                    binding.sectionContainerMyRequests.isEnabled = isContentEnabled
                }
                // The new-message indicator needs all three conditions, so a loading state hides
                // it even when new messages exist.
                val value = kpis.not() &&
                    myRequestsState.hasNewIndicator &&
                    myRequestsState.isNewMessageIndicatorEnabled

                // Called on every emission, before the indicator is updated.
                fragment.callback?.onComplete()

                if (fragment.viewModel.isEnabled) {
                    fragment.customerSupportSectionNewExperienceBinding.myRequestsButton.setHasNewMessage(value)
                } else {
                    fragment.customerSupportSectionBinding.newMessages.visibility =
                        if (value) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
