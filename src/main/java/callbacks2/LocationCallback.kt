package callbacks2

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The context is never null, but either coordinate may be.
 */
interface LocationCallback {
    fun onLocation(context: Context, lat: Double?, lon: Double?)

    /** Opens the maps app on [address], as the POC details' address link does. */
    fun openTracking(context: Context, address: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
