/*
 * Declares a suspending call that takes no arguments and returns SessionData.
 */
package usecase

import session.SessionData

interface Invoker {
    suspend operator fun invoke(): SessionData
}
