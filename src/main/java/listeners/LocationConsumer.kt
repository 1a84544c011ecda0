package listeners

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

/** Hands the location client's last known location, or null, to [consumer]. */
class LocationConsumer(private val consumer: (Location?) -> Unit) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) = consumer(location)
}
