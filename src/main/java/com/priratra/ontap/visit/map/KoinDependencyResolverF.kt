/*
 * Lazily fetches FeatureFlags from the Koin scope that KoinFragmentExt finds for the given
 * component, with no qualifier or parameters, and repeats the lookup on every call.
 */
package com.priratra.ontap.visit.map

import koinscope.KoinFragmentExt
import android.content.ComponentCallbacks
import app.featureflags.FeatureFlags

class KoinDependencyResolverF(
    private val callbacks: ComponentCallbacks,
) : Function0<FeatureFlags> {
    override fun invoke(): FeatureFlags {
        return KoinFragmentExt.getKoinScope(callbacks).get(FeatureFlags::class, null, null)
    }
}
