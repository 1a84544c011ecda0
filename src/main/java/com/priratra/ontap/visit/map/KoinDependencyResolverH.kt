/*
 * Lazily fetches MarkerManager from the Koin scope that KoinFragmentExt finds for the given
 * component, with no qualifier or parameters, and repeats the lookup on every call.
 */
package com.priratra.ontap.visit.map

import koinscope.KoinFragmentExt
import android.content.ComponentCallbacks
import app.visit.map.MarkerManager

class KoinDependencyResolverH(
    private val callbacks: ComponentCallbacks,
) : Function0<MarkerManager> {
    override fun invoke(): MarkerManager {
        return KoinFragmentExt.getKoinScope(callbacks).get(MarkerManager::class, null, null)
    }
}
