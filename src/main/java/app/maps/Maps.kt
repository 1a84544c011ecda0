package app.maps

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import callbacks2.LocationCallback

/**
 * Opens a visit's coordinates through the maps router, which takes either coordinate as null.
 * The root view is the screen the fragment shows the maps from.
 */
fun openMaps(fragment: Fragment, mapsRouter: LocationCallback, longitude: Double?, latitude: Double?, rootView: android.view.View?) {
    mapsRouter.onLocation(fragment.requireContext(), latitude, longitude)
}
