/*
 * Saves an answer under an id through the local visit datasource in a coroutine on the injected
 * scope, so saveAnswer returns before the write completes.
 */
package app.visit4

import app.visit.repository.VisitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveSelneDorAnswerUseCase(
    private val visitRepository: VisitRepository,
    private val updateScope: CoroutineScope
) : JustificationAnswerSaver {

    override fun saveAnswer(id: String, justification: String) {
        updateScope.launch {
            visitRepository.localVisitDatasource
                .saveSelneDorAnswer(id, justification)
        }
    }
}
