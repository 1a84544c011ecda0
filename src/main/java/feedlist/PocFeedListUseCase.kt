package feedlist

import bellerio.IxlaVikRepository
import poc.IxlaVikModel

/**
 * Loads a POC's feed; a failed load gives null.
 */
class PocFeedListUseCase(
    private val repository: IxlaVikRepository,
    private val enableIxlaVikNewApi: Boolean
) {
    suspend fun fetchIxlaVikList(parentId: String, startDate: String, endDate: String): List<IxlaVikModel>? =
        repository.getIxlaVikList(parentId, startDate, endDate, enableIxlaVikNewApi).getOrNull()
}
