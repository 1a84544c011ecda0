package app.callbacks

import com.priratra.ontap.profile.views.fragments.DordeRiaFragment

class ResetScrollPositionTask(private val fragment: DordeRiaFragment) {
    fun run() {
        // Throws if the binding is null. contentView.top is read only after e(0) has run.
        val binding = fragment.binding!!
        binding.scrollContainer.e(0)
        val binding2 = fragment.binding!!
        val stateInactiveHeight = binding2.contentView.top
        binding.scrollContainer.u(stateInactiveHeight)
    }
}
