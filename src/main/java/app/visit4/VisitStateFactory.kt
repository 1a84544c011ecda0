/*
 * Builds the filtered visit list flow from fetch criteria and a cold-start flag.
 */
package app.visit4

import app.visit3.VisitFetchCriteria

interface VisitStateFactory {
    fun createVisitState(criteria: VisitFetchCriteria, isColdStart: Boolean): FilteredVisitListFlow
}
