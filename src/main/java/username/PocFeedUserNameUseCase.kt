package username

import bdr2.BdrProfileModel
import bellerio.IxlaVikRepository

/**
 * The feed writer's name comes from the rep's stored profile.
 */
class PocFeedUserNameUseCase(private val repository: IxlaVikRepository) {
    suspend fun fetchUserName(bdrId: String): BdrProfileModel = repository.getProfile(bdrId)
}
