package com.priratra.ontap.routeoverview.daychallenges

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.priratra.beesforce.R

/** The day challenges' navigation actions (what Navigation's Safe Args would generate). */
class DayChallengesFragmentDirections private constructor() {
    companion object {
        fun actionDayChallengesFragmentToDayUploadFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dayChallengesFragment_to_dayUploadFragment)
    }
}
