package com.priratra.ontap.visit.map

import a0.e_2
import android.content.ComponentCallbacks
import tracking.PriroRexTracker

class KoinDependencyResolverG(
    private val callbacks: ComponentCallbacks,
) : Function0<PriroRexTracker> {
    /**
     * Looks the tracker up again on each call, passing null for both extra arguments.
     */
    override fun invoke(): PriroRexTracker {
        return e_2.b(callbacks).a(null, PriroRexTracker::class, null)
    }
}
