/*
 * Lazily fetches PriroRexTracker from the Koin scope that KoinFragmentExt finds for the given
 * component, with no qualifier or parameters, and repeats the lookup on every call.
 */
package com.priratra.ontap.visit.map

import koinscope.KoinFragmentExt
import android.content.ComponentCallbacks
import tracking.PriroRexTracker

class KoinDependencyResolverG(
    private val callbacks: ComponentCallbacks,
) : Function0<PriroRexTracker> {
    override fun invoke(): PriroRexTracker {
        return KoinFragmentExt.getKoinScope(callbacks).get(PriroRexTracker::class, null, null)
    }
}
