/*
 * Builds a tabbed task history screen. A view pager's adapter is given the ids from the fragment
 * arguments and a scroll listener, whose callback fades the go-to-top button by position. Tabs and
 * pager are linked through TabLayoutMediator and two tab-selected listeners. The close and
 * go-to-top buttons get debounced actions.
 */
package com.priratra.ontap.tasks.taskhistory

import app.taskhistory.ui.TaskHistoryPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.taskhistory.callbacks.TaskHistoryFinishAction
import app.taskhistory.callbacks.TaskHistoryScrollToTopAction
import app.taskhistory.callbacks.TaskHistoryTabSelectedListener
import com.priratra.ontap.tasks.taskhistory.common.view.TaskHistoryListFragment
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentTaskHistoryBinding
import app.perf.resolveScreenName as updateTitle
import app.startup.MultiCallbackListener
import app.tabs.ViewPagerTabListener
import views.debouncedClick
import app.animation.fade

class TaskHistoryFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and ScrollListener read it afterwards.
     */
    internal lateinit var binding: FragmentTaskHistoryBinding

    private inner class ScrollListener : TaskHistoryListFragment.PositionListener {
        override fun onPositionSelected(position: Int) {
            // Passes true for any position above 0 and false at 0, so position 3 gives true.
            binding.buttonGoToTop.fade(position > 0, 250L)
        }
    }

    /**
     * One instance is created with the fragment and handed to the pager adapter.
     */
    private val scrollListener = ScrollListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTaskHistoryBinding.inflate(
            layoutInflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle("")
        // Missing account, poc and challenge ids become empty strings, but a missing visit id
        // stays null. The adapter gets the view lifecycle, not the fragment's.
        val adapter = TaskHistoryPagerAdapter(
            requireContext(), childFragmentManager,
            arguments?.getString("ACCOUNT_ID") ?: "",
            scrollListener,
            arguments?.getString("VISIT_ID_BUNDLE"),
            arguments?.getString("POC_ID_BUNDLE") ?: "",
            arguments?.getString("CHALLENGE_ID_BUNDLE") ?: "",
            viewLifecycleOwner.lifecycle
        )
        binding.viewPager.adapter = adapter

        // The adapter must be set before attach, which throws if the pager has none. false turns
        // off autoRefresh, so tabs are not rebuilt when adapter data changes.
        TabLayoutMediator(binding.tabs, binding.viewPager, false, MultiCallbackListener(binding))
            .attach()

        // Two listeners are added in order: one wraps the pager, the other this fragment.
        binding.tabs.run {
            addOnTabSelectedListener(ViewPagerTabListener(binding.viewPager))
            addOnTabSelectedListener(TaskHistoryTabSelectedListener(this@TaskHistoryFragment))
        }

        // Both buttons use debouncedClick with action objects built around this fragment.
        binding.imageButtonClose.debouncedClick(TaskHistoryFinishAction(this))

        binding.buttonGoToTop.debouncedClick(TaskHistoryScrollToTopAction(this))
    }
}
