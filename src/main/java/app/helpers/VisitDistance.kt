package app.helpers

import app.visit2.VisitModel
import app.visit3.Visit
import support.MapSupport

/** The visit's row with its distance from the device, in kilometres. */
fun VisitModel.withDistance(distanceKm: Float?): Visit = requireNotNull(MapSupport.toVisit(this, distanceKm))
