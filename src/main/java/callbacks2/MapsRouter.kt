package callbacks2

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The maps service: opens the maps app on a point; a missing coordinate opens nothing. */
class MapsRouter : LocationCallback {
    override fun onLocation(context: Context, lat: Double?, lon: Double?) {
        if (lat == null || lon == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon"))
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
