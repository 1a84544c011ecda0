package bundlerelays

import bundlelisteners.BundleListener

/** Hands each Bundle on to its delegate. */
class BundleRelay(@JvmField val delegate: BundleListener)
