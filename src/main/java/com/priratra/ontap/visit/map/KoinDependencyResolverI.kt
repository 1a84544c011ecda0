/*
 * Lazily fetches the LocationCallback from the Koin scope that KoinFragmentExt finds for the given
 * component, with no qualifier or parameters, and repeats the lookup on every call.
 */
package com.priratra.ontap.visit.map

import koinscope.KoinFragmentExt
import android.content.ComponentCallbacks
import callbacks2.LocationCallback

class KoinDependencyResolverI(
    private val callbacks: ComponentCallbacks,
) : Function0<LocationCallback> {
    override fun invoke(): LocationCallback {
        return KoinFragmentExt.getKoinScope(callbacks).get(LocationCallback::class, null, null)
    }
}
