package com.priratra.ontap.profile.views.fragments

import koinscope.KoinFragmentExt
import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.fragments2.FragmentLauncher

class ResolveFragmentLauncher(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Runs on every invoke, returning whatever the callbacks' Koin scope gives for
        // FragmentLauncher::class.
        return KoinFragmentExt.getKoinScope(callbacks).get<Any>(FragmentLauncher::class, null, null)
    }
}
