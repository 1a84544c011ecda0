/*
 * Scores a visit by how many of its flags are in RED_FLAGS; a null flag list scores 0.
 */
package app.visit4

import app.visit3.Visit
import account.flag2.AccountFlagType

internal class RedFlagCounter : VisitPriorityResolver {

    override fun getPriority(visit: Visit): Int {

        val sollaLio = visit.sollaLio ?: return 0



        return sollaLio.count { accountFlag ->

            AccountFlagType.RED_FLAGS.contains(accountFlag.flagId)

        }

    }

}
