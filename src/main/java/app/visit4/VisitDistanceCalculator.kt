/*
 * Contract for turning stored visits into display visits with distances, based on the fetch
 * criteria.
 */
package app.visit4

import app.visit3.VisitFetchCriteria
import app.visit3.Visit
import app.visit2.VisitModel

fun interface VisitDistanceCalculator {

    fun computeDistances(

        entities: List<VisitModel>,

        criteria: VisitFetchCriteria

    ): ArrayList<Visit>

}
