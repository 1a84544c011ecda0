package com.priratra.ontap.visit.map

import a0.e_2
import android.content.ComponentCallbacks
import callbacks2.LocationCallback

class KoinDependencyResolverI(
    private val callbacks: ComponentCallbacks,
) : Function0<LocationCallback> {
    /**
     * Looks the location callback up again on each call; nothing is cached here.
     */
    override fun invoke(): LocationCallback {
        return e_2.b(callbacks).a(null, LocationCallback::class, null)
    }
}
