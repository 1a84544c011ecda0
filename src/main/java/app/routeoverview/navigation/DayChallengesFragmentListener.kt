/*
 * One-method callback interface for handing a DayChallengesFragment to its implementer.
 */
package app.routeoverview.navigation

import com.priratra.ontap.routeoverview.daychallenges.DayChallengesFragment

interface DayChallengesFragmentListener {
    fun bindDayChallenges(dayChallengesFragment: DayChallengesFragment)
}
