/*
 * Returns the locally stored coins from CoinsRepository as the profile items, with no remote
 * fetch.
 */
package app.profile.usecases

import coins.CoinsRepository
import coins3.CoinsModel

class GetProfileItemsUseCaseImpl(
    private val repository: CoinsRepository
) : GetProfileItemsUseCase {
    override suspend operator fun invoke(): List<CoinsModel> {
        return repository.getCoinsFromLocal()
    }
}
