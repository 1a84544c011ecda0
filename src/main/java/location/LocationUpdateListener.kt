package location

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

/** Puts the client's last known location into the view model's location events. */
class LocationUpdateListener(private val viewModel: LocationViewModel) : OnSuccessListener<Location?> {

    override fun onSuccess(location: Location?) {
        if (location != null) viewModel.locationEvent.value = location
    }
}
