/*
 * Declares a suspending call that takes SessionData and returns nothing.
 */
package usecase

import session.SessionData

interface Updater {
    suspend operator fun invoke(sessionData: SessionData)
}
