package callbacks2

import android.content.Context

/**
 * The context is never null, but either coordinate may be.
 */
interface LocationCallback {
    fun onLocation(context: Context, lat: Double?, lon: Double?)
}
