/*
 * Click action that records a list view, notifies the challenge repository, then finishes the host
 * activity and the activities below it with the same affinity.
 */
package app.fragments

import android.view.View
import com.priratra.ontap.routeoverview.daychallenges.DayChallengesFragment

class FinishAffinityAction(private val fragment: DayChallengesFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.tracker.trackVisitListViewed()
        fragment.challengeRepository.onFragmentResumed(fragment.requireActivity())
        fragment.requireActivity().finishAffinity()
    }
}
