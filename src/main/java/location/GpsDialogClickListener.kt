package location

import android.content.Intent
import android.provider.Settings
import com.priratra.ontap.common.location.LocationFragment

/** The GPS-disabled dialog's OK button: closes the dialog and opens the system's location settings. */
class GpsDialogClickListener(private val fragment: LocationFragment) : () -> Unit {

    override fun invoke() {
        fragment.gpsDialog?.dismiss()
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
