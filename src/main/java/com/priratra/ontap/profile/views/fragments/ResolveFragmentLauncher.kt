package com.priratra.ontap.profile.views.fragments

import a0.e_2
import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.fragments2.FragmentLauncher

class ResolveFragmentLauncher(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Runs on every invoke, returning whatever e_2.b(callbacks).a gives for
        // FragmentLauncher::class.
        return e_2.b(callbacks).a(null, FragmentLauncher::class, null)
    }
}
