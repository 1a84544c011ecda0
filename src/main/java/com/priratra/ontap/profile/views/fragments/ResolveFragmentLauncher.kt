package com.priratra.ontap.profile.views.fragments

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.fragments2.FragmentLauncher

class ResolveFragmentLauncher(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Runs on every invoke, returning whatever the callbacks' Koin scope gives for
        // FragmentLauncher::class.
        return callbacks.getKoinScope().get<Any>(FragmentLauncher::class, null, null)
    }
}
