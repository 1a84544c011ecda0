/*
 * Receives updated account flags and visit lists, each through its own callback.
 */
package app.sync6

import account.flag2.AccountFlagModel
import app.visit2.VisitModel

interface FlagsImportedListener {

    fun onFlagsUpdated(flags: List<AccountFlagModel>)

    fun onVisitsUpdated(visits: List<VisitModel>)
}
