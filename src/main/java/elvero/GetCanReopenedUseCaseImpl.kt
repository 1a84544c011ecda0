/*
 * Splits visit states into reopen and not-reopen id lists. When the feature check is off, it
 * returns an empty reopen list and one not-reopen entry per input state. Otherwise it hands the
 * whole list to the batch processor.
 */
package elvero

import app.featureflags3.FeatureEnabledCheck
import app.processing.BatchProcessor
import java.util.logging.Logger
import status.VisitState

internal class GetCanReopenedUseCaseImpl(
    private val reopenVisitFeatureFlag: FeatureEnabledCheck,
    private val getCanReopenedUseCaseRepository: BatchProcessor,
    ) : GetCanReopenedUseCase {

    override suspend fun canReopenVisits(list: List<VisitState>,
    ): ListOfVisitIdsToUpdateCanBeReopened {

        val listOfVisitIdsToReopen: MutableList<String> = mutableListOf()

        if (reopenVisitFeatureFlag.isEnabled().not()) {

            return ListOfVisitIdsToUpdateCanBeReopened(
                listToReopen = listOfVisitIdsToReopen,
                listToNotReopen = list.map { visitState ->
                    val visitId = visitState.visitId
                    // Null or blank ids are logged and kept as an empty string, so the not-reopen
                    // list stays the same length as the input.
                    if (visitId.isNullOrBlank()) {
                        Logger.getLogger("GetCanReopenedUseCaseImpl").warning("visit id is null or Empty")
                        ""
                    } else {
                        visitId
                    }
                },
            )
        }

        return getCanReopenedUseCaseRepository.process(list)

    }

}
