package com.priratra.ontap.profile.views.fragments

import koinscope.KoinFragmentExt
import android.content.ComponentCallbacks
import auth.cache.AuthCache
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ResolveAuthCache(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Runs on every invoke and returns what the callbacks' Koin scope gives for AuthCache::class.
        return KoinFragmentExt.getKoinScope(callbacks).get<Any>(AuthCache::class, null, null)
    }
}
