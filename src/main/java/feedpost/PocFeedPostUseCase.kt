package feedpost

import app.bellerio.IxlaVikPostDto
import bellerio.IxlaVikRepository
import poc.IxlaVikModel

/**
 * Sends a post to a POC's feed; a failed send gives null.
 */
class PocFeedPostUseCase(
    private val repository: IxlaVikRepository,
    private val enableIxlaVikNewApi: Boolean
) {
    suspend fun post(ixlaVikPostDto: IxlaVikPostDto): IxlaVikModel? =
        repository.postIxlaVik(ixlaVikPostDto, enableIxlaVikNewApi).getOrNull()
}
