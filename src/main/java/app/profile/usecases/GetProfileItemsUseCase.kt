/*
 * Declares a suspending call that returns the profile items as CoinsModel entries.
 */
package app.profile.usecases

import coins3.CoinsModel

interface GetProfileItemsUseCase {
    suspend operator fun invoke(): List<CoinsModel>
}
