/*
 * Contract for suspending storage of a list of visits.
 */
package app.visit4

import app.visit2.VisitModel

fun interface VisitSaver {

   suspend fun saveVisits(visitsToUpdate : ArrayList<VisitModel>)

}
