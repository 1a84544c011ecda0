package com.priratra.ontap.visit.map

import a0.e_2
import android.content.ComponentCallbacks
import app.featureflags.FeatureFlags

class KoinDependencyResolverF(
    private val callbacks: ComponentCallbacks,
) : Function0<FeatureFlags> {
    /**
     * Repeats the lookup on every call; this class keeps no cached result.
     */
    override fun invoke(): FeatureFlags {
        return e_2.b(callbacks).a(null, FeatureFlags::class, null)
    }
}
