/*
 * Returns the visits as display visits, each tagged with its distance in kilometres from the
 * criteria location, one entry per input visit in the same order.
 */
package app.visit4

import app.helpers.LocationViewUtils
import app.helpers.withDistance
import app.visit2.VisitModel
import app.visit3.Visit
import app.visit3.VisitFetchCriteria

internal class DistanceCalculator : VisitDistanceCalculator {

    override fun computeDistances(
        entities: List<VisitModel>,

        criteria: VisitFetchCriteria

    ): ArrayList<Visit> {

        val deviceLocation = criteria.location

        return ArrayList<Visit>(entities.size).apply {

            entities.forEach { visit ->

                val destLatitude = visit.account?.address?.latitude

                val destLongitude = visit.account?.address?.longitude

                // The coordinates come through safe calls, so a visit with no account or no
                // address passes a null latitude or longitude to distanceKm.
                val distanceKm = LocationViewUtils.distanceKm(

                    location = deviceLocation,

                    latitude = destLatitude,

                    longitude = destLongitude

                )

                add(visit.withDistance(distanceKm))

            }

        }

    }

}
