/*
 * Declares a suspending call that returns the user's KPIs grouped into pillars.
 */
package app.profile.usecases

import app.dashboard2.PillarModel

interface GetUserKpisUseCase {
    suspend operator fun invoke(): List<PillarModel>
}
