package app.helpers

import android.content.Context
import com.priratra.beesforce.R

/** The distance to a customer as the visit card shows it: metres under one kilometre, else kilometres. */
object DistanceFormatter {
    fun formatDistance(distanceKm: Float, context: Context): String =
        if (distanceKm < 1f) {
            context.getString(R.string.distance_meters, (distanceKm * 1000).toInt())
        } else {
            context.getString(R.string.distance_kilometers, distanceKm)
        }
}
