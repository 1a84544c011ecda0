package location

import androidx.activity.result.ActivityResultCallback
import com.priratra.ontap.common.location.LocationFragment

/** Hands the location permission request's result back to its fragment. */
class LocationPermissionCallback(
    private val fragment: LocationFragment,
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {

    override fun onActivityResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
        fragment.onPermissionsResult(result)
    }
}
