package com.priratra.ontap.profile.views.fragments

import a0.e_2
import android.content.ComponentCallbacks
import auth.cache.AuthCache
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ResolveAuthCache(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Runs on every invoke and returns e_2.b(callbacks).a for AuthCache::class.
        return e_2.b(callbacks).a(null, AuthCache::class, null)
    }
}
