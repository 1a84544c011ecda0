/*
 * Suspending contract that processes a batch of VisitState values into a
 * ListOfVisitIdsToUpdateCanBeReopened result.
 */
package app.processing

import status.VisitState
import elvero.ListOfVisitIdsToUpdateCanBeReopened

interface BatchProcessor {

  suspend fun process(
    batch: List<VisitState>
  ): ListOfVisitIdsToUpdateCanBeReopened
}
