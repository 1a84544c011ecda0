/*
 * Maps completed and total visit counts to a whole percentage and an empty-state bucket.
 */
package app.visit4

import app.visit3.VisitProgressStatusData
import app.visitlist.callbacks.VisitListEmptyState

internal class CompletionCalculator : VisitPageLoader {

    override fun loadPage(completed: Int, total: Int): VisitProgressStatusData {

        // A zero total would divide by zero, so this case returns 0 percent with NO_VISITS.
        if (total == 0) {

            return VisitProgressStatusData(

                progressPercentage = 0,

                emptyState = VisitListEmptyState.NO_VISITS

            )

        }



        // The fraction is truncated, not rounded: 2 of 3 is 66.66 and gives 66, and 199 of 200
        // gives 99, not 100.
        val progress = (completed.toFloat() / total.toFloat() * 100).toInt()

        val emptyState = when (progress) {

            in 81..99 -> VisitListEmptyState.MORE_THAN_EIGHT_PERCENT_COMPLETED

            100 -> VisitListEmptyState.ALL_COMPLETED

            else -> VisitListEmptyState.LESS_EQUAL_EIGHTY_PERCENT_COMPLETED

        }



        return VisitProgressStatusData(

            progressPercentage = progress,

            emptyState = emptyState

        )

    }

}
