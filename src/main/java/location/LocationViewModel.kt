package location

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/** Location state shared by a LocationFragment: the client, its request and the screen's listener. */
class LocationViewModel(val locationClient: ConversationComponent) : ViewModel() {

    val locationEvent = MutableLiveData<Location>()

    /** Registered with the client; each fix it gets goes to locationEvent. */
    val locationRequest: (Location) -> Unit = { location -> locationEvent.postValue(location) }

    var isRequesting = false
    var locationCallback: Observer<in Location>? = null
    var hasLocationCallback = false

    override fun onCleared() {
        locationClient.removeLocationUpdates(locationRequest)
        isRequesting = false
    }
}
