package com.priratra.ontap.visit.map

import a0.e_2
import android.content.ComponentCallbacks
import app.visit.map.MarkerManager

class KoinDependencyResolverH(
    private val callbacks: ComponentCallbacks,
) : Function0<MarkerManager> {
    /**
     * Looks the marker manager up again on each call; nothing is cached here.
     */
    override fun invoke(): MarkerManager {
        return e_2.b(callbacks).a(null, MarkerManager::class, null)
    }
}
