package app.callbacks

import com.priratra.ontap.profile.views.fragments.DordeRiaFragment

class ResetScrollPositionTask(private val fragment: DordeRiaFragment) {
    fun run() {
        // Throws if the binding is null. The breakdown's top is read only after the fling stops.
        val binding = fragment.binding!!
        binding.scrollView.fling(0)
        val binding2 = fragment.binding!!
        val stateInactiveHeight = binding2.recyclerTargetBreakdown.top
        binding.scrollView.smoothScrollTo(0, stateInactiveHeight)
    }
}
