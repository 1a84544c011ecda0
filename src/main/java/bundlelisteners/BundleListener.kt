package bundlelisteners

import android.os.Bundle

/** Receives a Bundle handed on by a [bundlerelays.BundleRelay] or called directly. */
interface BundleListener {
    fun onBundle(bundle: Bundle)
}
